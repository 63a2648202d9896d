// Stand-in for Vault Hunters: the Vault Hunters items the mod uses (not put in a registry here). Not the real code.
package iskallia.vault.init;

import iskallia.vault.item.CoinPouchItem;
import iskallia.vault.item.CompanionEggItem;
import iskallia.vault.item.CompanionItem;
import iskallia.vault.item.VaultDollItem;
import iskallia.vault.item.gear.TemporalShardItem;

import net.minecraft.world.item.Item;

public class ModItems {
    public static final Item GREED_COIN = new Item(new Item.Properties());
    public static final Item INFINITE_WATER_BUCKET = new Item(new Item.Properties().m_41487_(1));
    public static final TemporalShardItem TEMPORAL_SHARD = new TemporalShardItem(new Item.Properties());
    public static final CompanionItem COMPANION = new CompanionItem(new Item.Properties().m_41487_(1));
    public static final CompanionEggItem COMPANION_EGG = new CompanionEggItem(new Item.Properties());
    public static final VaultDollItem VAULT_DOLL = new VaultDollItem(new Item.Properties().m_41487_(1));
    public static final CoinPouchItem COIN_POUCH = new CoinPouchItem(new Item.Properties().m_41487_(1));
}
