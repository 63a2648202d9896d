// Stand-in for Vault Hunters: the client's request to spectate a player; the last one handled is kept. Not the real code.
package iskallia.vault.network.message;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class StartSpectatingPlayerMessage {
    private static volatile UUID lastHandled;

    private final UUID target;

    public StartSpectatingPlayerMessage(UUID target) { this.target = target; }

    public static UUID getLastHandled() { return lastHandled; }

    public static void encode(StartSpectatingPlayerMessage msg, FriendlyByteBuf buf) {
        buf.writeLong(msg.target.getMostSignificantBits());
        buf.writeLong(msg.target.getLeastSignificantBits());
    }

    public static StartSpectatingPlayerMessage decode(FriendlyByteBuf buf) {
        return new StartSpectatingPlayerMessage(new UUID(buf.readLong(), buf.readLong()));
    }

    public static void handle(StartSpectatingPlayerMessage msg, Supplier<NetworkEvent.Context> ctx) {
        lastHandled = msg.target;
        ctx.get().setPacketHandled(true);
    }
}
