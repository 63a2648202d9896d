package hu.sellalix.lotusnetwork.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-side essence discount state, updated by {@link Packet} from the
 * server.
 */
public class CardEssenceDiscountHandler {

    private static float currentDiscount = 0.0f;

    /** 0.0 = no discount, 0.5 = halved costs. */
    public static float getDiscount() {
        return currentDiscount;
    }

    public static int apply(int base) {
        // A discount of zero or below leaves the cost untouched, so negative values never raise
        // it.
        if (currentDiscount <= 0.0f) return base;
        // The discount is capped at 1 and the result floored at 1, so nothing becomes free; e.g.
        // base 7 at 0.5 gives round(3.5) = 4.
        return Math.max(1, Math.round(base * (1.0f - Math.min(currentDiscount, 1.0f))));
    }

    /**
     * Clear client discount state.
     */
    public static void reset() {
        currentDiscount = 0.0f;
    }

    /**
     * Server -> client packet carrying the player's current essence discount.
     * Carries both a float and an int slot it ignores.
     */
    public static class Packet {
        public final float discount;
        /**
         * Written and read back so the wire layout stays a float followed by an int; nothing here
         * reads the value.
         */
        public final int unused;

        public Packet(float discount, int unused) {
            this.discount = discount;
            this.unused = unused;
        }

        public static void encode(Packet m, FriendlyByteBuf b) {
            b.writeFloat(m.discount);
            b.writeInt(m.unused);
        }

        public static Packet decode(FriendlyByteBuf b) {
            return new Packet(b.readFloat(), b.readInt());
        }

        public static void handle(Packet msg, Supplier<NetworkEvent.Context> ctx) {
            // The write is queued onto the main thread rather than done on the network thread that
            // decoded the packet.
            ctx.get().enqueueWork(() -> currentDiscount = msg.discount);
            ctx.get().setPacketHandled(true);
        }
    }
}
