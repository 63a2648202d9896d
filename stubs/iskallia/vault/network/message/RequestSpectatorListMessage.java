// Stand-in for Vault Hunters: the client's request for the list of players it may spectate (no answer here). Not the real code.
package iskallia.vault.network.message;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class RequestSpectatorListMessage {
    public static void encode(RequestSpectatorListMessage msg, FriendlyByteBuf buf) {}

    public static RequestSpectatorListMessage decode(FriendlyByteBuf buf) { return new RequestSpectatorListMessage(); }

    public static void handle(RequestSpectatorListMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
    }
}
