/*
 * Sends the chosen loot stack and the statue's position from the loot screen to the server. There,
 * the statue at that position in the sender's level is asked to take the stack. This class checks
 * only the sender and that Position exists; accepting or refusing the stack is left to the
 * statue's choose.
 */
package hu.sellalix.lotusnetwork.statue.network;

import hu.sellalix.lotusnetwork.statue.block.entity.LootStatueBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: the item chosen for the statue at Position. The statue takes it only when it
 * was among its offered options and no item is set yet.
 */
public class StatueSelectItemMessage {
    private final CompoundTag data;

    public StatueSelectItemMessage(CompoundTag data) {
        this.data = data;
    }

    public static StatueSelectItemMessage selectItem(ItemStack stack, BlockPos pos) {
        CompoundTag data = new CompoundTag();
        // The whole stack is saved, count and tag included, so the server gets the stack as the
        // screen offered it.
        data.m_128365_("Item", stack.m_41739_(new CompoundTag()));
        data.m_128365_("Position", NbtUtils.m_129224_(pos));
        return new StatueSelectItemMessage(data);
    }

    public static void encode(StatueSelectItemMessage msg, FriendlyByteBuf buf) {
        buf.m_130079_(msg.data);
    }

    public static StatueSelectItemMessage decode(FriendlyByteBuf buf) {
        CompoundTag data = buf.m_130260_();
        // A null tag from the buffer becomes an empty compound, which handle rejects for lacking
        // Position.
        return new StatueSelectItemMessage(data == null ? new CompoundTag() : data);
    }

    public static void handle(StatueSelectItemMessage msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Runs on the server thread, where reading and changing the block entity is done.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null || !msg.data.m_128425_("Position", 10)) return;
            BlockPos pos = NbtUtils.m_129239_(msg.data.m_128469_("Position"));
            // Nothing happens when the block entity at that position is not a loot statue.
            if (player.m_183503_().m_7702_(pos) instanceof LootStatueBlockEntity statue) {
                statue.choose(ItemStack.m_41712_(msg.data.m_128469_("Item")));
            }
        });
        // Marked handled at once; the queued work runs afterwards.
        ctx.setPacketHandled(true);
    }
}
