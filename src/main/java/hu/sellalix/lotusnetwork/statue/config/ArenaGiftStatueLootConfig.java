/*
 * Supplies the default values for a statue loot config. reset() replaces the inherited DROPS list
 * with seven item entries, then sets the inherited INTERVAL and item-count bounds, and getName()
 * returns a fixed identifier.
 */
package hu.sellalix.lotusnetwork.statue.config;

import iskallia.vault.config.entry.vending.ProductEntry;

import net.minecraft.world.item.Items;

public class ArenaGiftStatueLootConfig extends AbstractStatueLootConfig{

    @Override
    protected void reset() {

        // Clearing first means a second reset() call does not append duplicate entries.
        DROPS.clear();

        this.DROPS.add(new ProductEntry(Items.f_42010_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42792_), 1);
        this.DROPS.add(new ProductEntry(Items.f_150995_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42758_), 1);
        this.DROPS.add(new ProductEntry(Items.f_150997_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42754_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42153_), 1);

        // 2500 is the largest INTERVAL among the five statue configs.
        this.INTERVAL = 2500;

        this.MIN_ITEM_GENERATED = 32;
        this.MAX_ITEM_GENERATED = 64;

    }

    public String getName() {
        return "lotus_statue_arena";
    }
}
