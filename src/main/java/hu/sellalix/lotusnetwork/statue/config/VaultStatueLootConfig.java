/*
 * Supplies the default values for the vault statue config. reset() rebuilds the inherited DROPS
 * list with item entries that each carry the number 1, sets INTERVAL to 500 and bounds item
 * generation to 48–128. getName() returns the identifier.
 */
package hu.sellalix.lotusnetwork.statue.config;

import iskallia.vault.config.entry.vending.ProductEntry;

import net.minecraft.world.item.Items;

public class VaultStatueLootConfig extends AbstractStatueLootConfig{

    @Override
    protected void reset() {

        // Emptied first so that repeated reset() calls leave exactly this list, rather than adding
        // these entries a second time.
        DROPS.clear();

        // All entries carry 1. OmegaStatueLootConfig starts with these same items in this order,
        // but mostly with larger numbers.
        this.DROPS.add(new ProductEntry(Items.f_41905_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41958_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42064_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42329_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42276_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41832_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41830_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42594_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41837_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41896_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41897_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41898_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42048_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42051_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41998_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41983_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42199_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42046_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42028_), 1);

        // 500 falls between the gift config's 400 and the mega gift config's 750.
        this.INTERVAL = 500;

        this.MIN_ITEM_GENERATED = 48;
        this.MAX_ITEM_GENERATED = 128;

    }

    public String getName() {
        return "lotus_statue_vault";
    }
}
