/*
 * Sets up two Forge simple channels and keeps a client-side flag saying whether the server has
 * confirmed support. GAMEPLAY is created when the class loads, on both sides, and `register()`
 * adds its statue and pouch messages. The main channel is built only on the physical client, in
 * the same call, so `requestAuth()` does nothing until `register()` has run there. An incoming
 * auth packet sets the flag that `isAuthorized()` reports, until `reset()` clears it.
 */
package hu.sellalix.lotusnetwork.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class LotusNetworkHandler {

    /**
     * Both channels report this version, but every accept predicate returns true, so a peer with
     * any version, or with none, is still accepted.
     */
    private static final String PROTOCOL = "1";

    /**
     * Stays null on a dedicated server, and on the client until `register()` runs, so callers must
     * null-check it, as `requestAuth()` does.
     */
    public static SimpleChannel CHANNEL = null; // Client-only

    // Gameplay channel (statue messages etc.) — present on both physical sides.
    public static final SimpleChannel GAMEPLAY = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("lotusnetwork","gameplay"),
            () -> PROTOCOL, s -> true, s -> true);

    /**
     * Set only through the work that `handle()` enqueues, so the change happens in the queued
     * main-thread task, not directly on the network thread.
     */
    private static boolean serverHasVaultHelper = false;

    public static void register() {
        // Discriminators come from this counter in call order, 0 to 2, so both sides must register
        // these messages in the same order; inserting one in the middle shifts every later id.
        int i = 0;
        GAMEPLAY.registerMessage(i++, hu.sellalix.lotusnetwork.statue.network.StatueSelectItemMessage.class,
                hu.sellalix.lotusnetwork.statue.network.StatueSelectItemMessage::encode,
                hu.sellalix.lotusnetwork.statue.network.StatueSelectItemMessage::decode,
                hu.sellalix.lotusnetwork.statue.network.StatueSelectItemMessage::handle);
        GAMEPLAY.registerMessage(i++, hu.sellalix.lotusnetwork.statue.network.RenameStatueMessage.class,
                hu.sellalix.lotusnetwork.statue.network.RenameStatueMessage::encode,
                hu.sellalix.lotusnetwork.statue.network.RenameStatueMessage::decode,
                hu.sellalix.lotusnetwork.statue.network.RenameStatueMessage::handle);
        GAMEPLAY.registerMessage(i++,
                hu.sellalix.lotusnetwork.temporalpouch.network.ServerboundApplyPouchTemporalMessage.class,
                hu.sellalix.lotusnetwork.temporalpouch.network.ServerboundApplyPouchTemporalMessage::encode,
                hu.sellalix.lotusnetwork.temporalpouch.network.ServerboundApplyPouchTemporalMessage::decode,
                hu.sellalix.lotusnetwork.temporalpouch.network.ServerboundApplyPouchTemporalMessage::handle);

        // The main channel and its client handlers exist only on the physical client; a dedicated
        // server never registers them here.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CHANNEL = NetworkRegistry.newSimpleChannel(
                    new ResourceLocation("lotusnetwork","main"),
                    () -> PROTOCOL, s -> true, s -> true);

            CHANNEL.registerMessage(0, LotusAuthPacket.class,
                    LotusAuthPacket::encode, LotusAuthPacket::decode,
                    LotusNetworkHandler::handle);
            CHANNEL.registerMessage(1, CardEssenceDiscountHandler.Packet.class,
                    CardEssenceDiscountHandler.Packet::encode, CardEssenceDiscountHandler.Packet::decode,
                    CardEssenceDiscountHandler.Packet::handle);
            // The hello needs no client-side work, so its handler only marks it handled.
            CHANNEL.registerMessage(2, LotusHelloPacket.class,
                    LotusHelloPacket::encode, LotusHelloPacket::decode,
                    (msg, ctx) -> ctx.get().setPacketHandled(true));
        }
    }

    public static boolean isAuthorized() { return serverHasVaultHelper; }

    public static void requestAuth() {
        // Sends nothing on a dedicated server, or before `register()`, because `CHANNEL` is still
        // null there.
        if (CHANNEL != null) CHANNEL.sendToServer(new LotusHelloPacket());
    }

    /**
     * The auth packet carries no data, so its arrival alone grants authorization.
     */
    public static void handle(LotusAuthPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> serverHasVaultHelper = true);
        ctx.get().setPacketHandled(true);
    }

    public static void reset() { serverHasVaultHelper = false; }

    public static class LotusAuthPacket {
        public static void encode(LotusAuthPacket p, FriendlyByteBuf b) {}
        public static LotusAuthPacket decode(FriendlyByteBuf b) { return new LotusAuthPacket(); }
    }

    public static class LotusHelloPacket {
        public static void encode(LotusHelloPacket p, FriendlyByteBuf b) {}
        public static LotusHelloPacket decode(FriendlyByteBuf b) { return new LotusHelloPacket(); }
    }
}
