/*
 * Carries a statue rename from client to server as one NBT compound, written and read whole. The
 * server applies it on its main thread after checking the sender, the Pos tag and the name. The
 * nickname is trimmed before checking, so surrounding spaces neither count toward MAX_LENGTH nor
 * get stored.
 */
package hu.sellalix.lotusnetwork.statue.network;

import hu.sellalix.lotusnetwork.statue.block.entity.LootStatueBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: {Data:{Pos, PlayerNickname}} renames the statue at Pos. Blank names and names
 * over MAX_LENGTH characters are refused.
 */
public class RenameStatueMessage {
    /**
     * The rename screen stops accepting typed characters at this length too.
     */
    public static final int MAX_LENGTH = 16;
    private final CompoundTag data;

    public RenameStatueMessage(CompoundTag data) {
        this.data = data;
    }

    /**
     * Builds the nested {Data:{Pos, PlayerNickname}} layout that handle reads.
     */
    public static RenameStatueMessage updateName(BlockPos pos, String name) {
        CompoundTag inner = new CompoundTag();
        inner.m_128365_("Pos", NbtUtils.m_129224_(pos));
        inner.m_128359_("PlayerNickname", name);
        CompoundTag data = new CompoundTag();
        data.m_128365_("Data", inner);
        return new RenameStatueMessage(data);
    }

    public static void encode(RenameStatueMessage msg, FriendlyByteBuf buf) {
        buf.m_130079_(msg.data);
    }

    public static RenameStatueMessage decode(FriendlyByteBuf buf) {
        CompoundTag data = buf.m_130260_();
        // A null tag from the buffer becomes an empty compound, which handle rejects for lacking
        // Pos.
        return new RenameStatueMessage(data == null ? new CompoundTag() : data);
    }

    public static void handle(RenameStatueMessage msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The world is touched only inside enqueueWork, so the change runs on the server thread
        // and not on the network thread.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            CompoundTag inner = msg.data.m_128469_("Data");
            String name = inner.m_128461_("PlayerNickname").trim();
            // For example, "  abc  " passes and is stored as "abc", while 17 characters left after
            // trimming are refused, as is a name of only spaces.
            if (player == null || !inner.m_128425_("Pos", 10) || name.isEmpty() || name.length() > MAX_LENGTH) return;
            // Only a loot statue block entity at that position in the sender's level is renamed;
            // any other block is left alone.
            if (player.m_183503_().m_7702_(NbtUtils.m_129239_(inner.m_128469_("Pos"))) instanceof LootStatueBlockEntity statue) {
                statue.setNickname(name);
            }
        });
        // The packet is marked handled at once, even though the queued work runs later.
        ctx.setPacketHandled(true);
    }
}
