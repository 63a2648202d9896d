/*
 * Supplies the default values for the omega statue config and adds acceleration-chip settings to
 * the inherited fields. reset() rebuilds DROPS with entries carrying numbers from 1 to 5, sets
 * INTERVAL to 1200 and both item-count bounds to 0, and fills a chip-count map. The two getters
 * read these settings back. Both extra fields carry @Expose, so a Gson instance limited to exposed
 * fields includes them.
 */
package hu.sellalix.lotusnetwork.statue.config;

import com.google.gson.annotations.Expose;

import iskallia.vault.config.entry.vending.ProductEntry;

import java.util.HashMap;

import net.minecraft.world.item.Items;

public class OmegaStatueLootConfig extends AbstractStatueLootConfig{

    /**
     * reset() sets this to 3, which matches the highest key it puts into
     * INTERVAL_DECREASE_PER_CHIP.
     */
    @Expose
    private int MAX_ACCELERATION_CHIPS;

    /**
     * Created here rather than in reset(). reset() only calls put, so running it again overwrites
     * keys 1–3 instead of adding duplicates.
     */
    @Expose
    private HashMap<Integer, Integer> INTERVAL_DECREASE_PER_CHIP = new HashMap<>();

    @Override
    protected void reset() {

        DROPS.clear();

        // This first block repeats VaultStatueLootConfig's items in the same order. The later
        // entries come from the gift and mega gift lists, and many entries carry 2, 3 or 5.
        this.DROPS.add(new ProductEntry(Items.f_41905_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41958_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42064_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42329_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42276_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41832_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41830_), 1);
        this.DROPS.add(new ProductEntry(Items.f_42594_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41837_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41896_), 5);
        this.DROPS.add(new ProductEntry(Items.f_41897_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41898_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42048_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42051_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41998_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41983_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42199_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42046_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42028_), 3);
        this.DROPS.add(new ProductEntry(Items.f_151034_), 3);
        this.DROPS.add(new ProductEntry(Items.f_151048_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42488_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42541_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41835_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41853_), 1);
        this.DROPS.add(new ProductEntry(Items.f_41840_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41841_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41838_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41899_), 3);
        this.DROPS.add(new ProductEntry(Items.f_186362_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41868_), 2);
        this.DROPS.add(new ProductEntry(Items.f_41866_), 2);
        this.DROPS.add(new ProductEntry(Items.f_42093_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42019_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41981_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42049_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42246_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42003_), 2);
        this.DROPS.add(new ProductEntry(Items.f_42251_), 2);
        this.DROPS.add(new ProductEntry(Items.f_42102_), 3);
        this.DROPS.add(new ProductEntry(Items.f_42258_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41870_), 2);
        this.DROPS.add(new ProductEntry(Items.f_41843_), 3);
        this.DROPS.add(new ProductEntry(Items.f_41844_), 3);

        this.INTERVAL  = 1200;

        // Both bounds are 0 here, unlike in the other statue configs.
        this.MIN_ITEM_GENERATED = 0;
        this.MAX_ITEM_GENERATED = 0;

        this.MAX_ACCELERATION_CHIPS = 3;

        // 266, 533 and 800 each rise by about a third of 800. 800 is two thirds of the 1200
        // INTERVAL set above.
        this.INTERVAL_DECREASE_PER_CHIP.put(1, 266);
        this.INTERVAL_DECREASE_PER_CHIP.put(2, 533);
        this.INTERVAL_DECREASE_PER_CHIP.put(3, 800);

    }

    public int getMaxAccelerationChips() {
        return MAX_ACCELERATION_CHIPS;
    }

    /**
     * After reset(), only keys 1 to 3 exist. Any other count, including 0, makes get return null,
     * and unboxing that null to int throws NullPointerException.
     */
    public int getIntervalDecrease(int chipCount) {
        return INTERVAL_DECREASE_PER_CHIP.get(chipCount);
    }

    public String getName() {
        return "lotus_statue_omega";
    }
}
