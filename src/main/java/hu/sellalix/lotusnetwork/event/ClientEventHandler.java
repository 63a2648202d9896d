/*
 * Listens to the client's own connection events: logging in asks LotusNetworkHandler to start
 * authentication, and logging out resets state in two network handlers and clears the vault-doll
 * renderer cache.
 */
package hu.sellalix.lotusnetwork.event;

import hu.sellalix.lotusnetwork.client.renderer.VaultDollBlockRenderer;
import hu.sellalix.lotusnetwork.network.LotusNetworkHandler;

import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Client-side forge events for login/logout.
 */
public class ClientEventHandler {

    @SubscribeEvent
    public static void onLogin(ClientPlayerNetworkEvent.LoggedInEvent event) {
        // Connection established — ask the server to authenticate this client.
        LotusNetworkHandler.requestAuth();
    }

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggedOutEvent event) {
        // All three are cleared together on logout so the next connection does not start with
        // state from the previous one.
        LotusNetworkHandler.reset();
        hu.sellalix.lotusnetwork.network.CardEssenceDiscountHandler.reset();
        VaultDollBlockRenderer.clearCache();
    }
}
