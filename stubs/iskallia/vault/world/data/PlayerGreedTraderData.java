// Stand-in for Vault Hunters: greed trader offers of a server, by greed tier. Not the real code.
package iskallia.vault.world.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;

public class PlayerGreedTraderData {
    private static final Map<MinecraftServer, PlayerGreedTraderData> BY_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    public record TradeOffer(ItemStack stack, int coinCost) {
        public ItemStack createItemStack() { return stack.m_41777_(); }
    }

    private final Map<Integer, List<TradeOffer>> offersByTier = new HashMap<>();

    public static PlayerGreedTraderData get(MinecraftServer server) {
        return BY_SERVER.computeIfAbsent(server, s -> new PlayerGreedTraderData());
    }

    public void addOffer(int greedTier, TradeOffer offer) {
        offersByTier.computeIfAbsent(greedTier, k -> new ArrayList<>()).add(offer);
    }

    /** The offers of that tier; the player and vault level do not narrow them here. */
    public List<TradeOffer> getOffers(UUID playerId, int greedTier, int vaultLevel) {
        return new ArrayList<>(offersByTier.getOrDefault(greedTier, List.of()));
    }
}
