// Stand-in for Vault Hunters: Vault Hunters' own channel with the two spectator messages. Not the real code.
package iskallia.vault.init;

import iskallia.vault.VaultMod;
import iskallia.vault.network.message.RequestSpectatorListMessage;
import iskallia.vault.network.message.StartSpectatingPlayerMessage;

import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(VaultMod.id("network"),
            () -> "1", s -> true, s -> true);

    static {
        CHANNEL.registerMessage(0, RequestSpectatorListMessage.class, RequestSpectatorListMessage::encode,
                RequestSpectatorListMessage::decode, RequestSpectatorListMessage::handle);
        CHANNEL.registerMessage(1, StartSpectatingPlayerMessage.class, StartSpectatingPlayerMessage::encode,
                StartSpectatingPlayerMessage::decode, StartSpectatingPlayerMessage::handle);
    }
}
