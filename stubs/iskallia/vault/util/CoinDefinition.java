// Stand-in for Vault Hunters: the items that count as currency, with their coin value. Not the real code.
package iskallia.vault.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public class CoinDefinition {
    public static final Map<Item, CoinDefinition> COIN_DEFINITIONS = new HashMap<>();

    public final Item coin;
    public final Item previousCoin;
    public final Item nextCoin;
    public final int coinValue;

    public CoinDefinition(Item coin, Item previousCoin, Item nextCoin, int coinValue) {
        this.coin = coin; this.previousCoin = previousCoin; this.nextCoin = nextCoin; this.coinValue = coinValue;
    }

    public static CoinDefinition getCoinDefinition(Item coin) { return COIN_DEFINITIONS.get(coin); }
}
