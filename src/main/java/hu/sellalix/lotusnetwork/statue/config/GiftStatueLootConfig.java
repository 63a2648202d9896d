/*
 * Supplies the default values for the gift statue config. reset() rebuilds the inherited DROPS
 * list with item entries that each carry the number 1, sets INTERVAL to 400 and bounds item
 * generation to 64–192. getName() returns the identifier.
 */
package hu.sellalix.lotusnetwork.statue.config;

import iskallia.vault.config.entry.vending.ProductEntry;

import net.minecraft.world.item.Items;

public class GiftStatueLootConfig extends AbstractStatueLootConfig{
    @Override
    protected void reset() {


        // Emptied first so that repeated reset() calls leave exactly this list, rather than
        // appending to entries that were already there.
        DROPS.clear();

        // Every entry here is paired with 1. Most of these items reappear in
        // OmegaStatueLootConfig, many of them with 2 or 3 instead.
        this.DROPS.add(new ProductEntry(Items.f_151034_), 1);
        this.DROPS.add(new ProductEntry(Items.f_151048_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42488_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42541_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41835_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41834_), 1);
        this.DROPS.add(new ProductEntry(Items.f_150965_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41853_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41840_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41841_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41842_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41838_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41899_), 1);
        this.DROPS.add(new ProductEntry(Items.f_186362_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41868_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41866_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42093_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42019_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41981_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42049_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42246_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42102_), 1);



        // 400 is the shortest INTERVAL among the five statue configs.
        this.INTERVAL = 400;


        this.MIN_ITEM_GENERATED = 64;
        this.MAX_ITEM_GENERATED = 192;

    }

    public String getName() {
        return "lotus_statue_gift";
    }
}
