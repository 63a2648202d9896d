/*
 * Supplies the default values for the mega gift statue config. reset() rebuilds the inherited
 * DROPS list with item entries that each carry the number 1, sets INTERVAL to 750 and bounds item
 * generation to 128–256. getName() returns the identifier.
 */
package hu.sellalix.lotusnetwork.statue.config;

import iskallia.vault.config.entry.vending.ProductEntry;

import net.minecraft.world.item.Items;

public class MegaGiftStatueLootConfig extends AbstractStatueLootConfig{

    @Override
    protected void reset() {

        // Emptied first so that repeated reset() calls leave exactly this list, rather than adding
        // these entries a second time.
        DROPS.clear();

        // Several of these items, such as f_41843_, f_41844_ and f_42003_, also appear in
        // OmegaStatueLootConfig, where they carry 3, 3 and 2 instead of 1.
        this.DROPS.add(new ProductEntry(Items.f_150998_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41836_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42154_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42200_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41843_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41844_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41902_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41904_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41870_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42004_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41980_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41999_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41863_), 1);
        this.DROPS.add(new ProductEntry(Items.f_150996_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42054_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42129_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42251_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42262_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42280_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42258_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42003_), 1);

        this.INTERVAL = 750;

        // 128 and 256 are the highest item-count bounds of the five statue configs.
        this.MIN_ITEM_GENERATED = 128;
        this.MAX_ITEM_GENERATED = 256;

    }

    public String getName() {
        return "lotus_statue_mega_gift";
    }
}
