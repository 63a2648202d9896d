// Stand-in for Minecraft 1.18.2: the vanilla items the mod names, as plain items named minecraft:<field>. Not the real code.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluids;

public class Items {
    /**
     * AIR here is a plain Item, while Minecraft's is an AirItem.
     */
    public static final Item f_41852_ = item("f_41852_"); // AIR
    /**
     * Minecraft's water bucket also has a bucket as its crafting remainder and sits in the
     * miscellaneous tab; this one has neither, only the stack size of 1.
     */
    public static final Item f_42447_ = new BucketItem(() -> Fluids.f_76193_, new Item.Properties().m_41487_(1)) // WATER_BUCKET
            .setRegistryName(new ResourceLocation("minecraft", "f_42447_"));
    public static final Item f_42446_ = item("f_42446_"); // BUCKET
    public static final Item f_41830_ = item("f_41830_");
    public static final Item f_41832_ = item("f_41832_");
    public static final Item f_41834_ = item("f_41834_");
    public static final Item f_41835_ = item("f_41835_");
    public static final Item f_41836_ = item("f_41836_");
    public static final Item f_41837_ = item("f_41837_");
    public static final Item f_41838_ = item("f_41838_");
    public static final Item f_41840_ = item("f_41840_");
    public static final Item f_41841_ = item("f_41841_");
    public static final Item f_41842_ = item("f_41842_");
    public static final Item f_41843_ = item("f_41843_");
    public static final Item f_41844_ = item("f_41844_");
    public static final Item f_41853_ = item("f_41853_");
    public static final Item f_41863_ = item("f_41863_");
    public static final Item f_41866_ = item("f_41866_");
    public static final Item f_41868_ = item("f_41868_");
    public static final Item f_41870_ = item("f_41870_");
    public static final Item f_41896_ = item("f_41896_");
    public static final Item f_41897_ = item("f_41897_");
    public static final Item f_41898_ = item("f_41898_");
    public static final Item f_41899_ = item("f_41899_");
    public static final Item f_41902_ = item("f_41902_");
    public static final Item f_41904_ = item("f_41904_");
    public static final Item f_41905_ = item("f_41905_");
    public static final Item f_41958_ = item("f_41958_");
    public static final Item f_41980_ = item("f_41980_");
    public static final Item f_41981_ = item("f_41981_");
    public static final Item f_41983_ = item("f_41983_");
    public static final Item f_41998_ = item("f_41998_");
    public static final Item f_41999_ = item("f_41999_");
    public static final Item f_42003_ = item("f_42003_");
    public static final Item f_42004_ = item("f_42004_");
    public static final Item f_42010_ = item("f_42010_");
    public static final Item f_42019_ = item("f_42019_");
    public static final Item f_42028_ = item("f_42028_");
    public static final Item f_42046_ = item("f_42046_");
    public static final Item f_42048_ = item("f_42048_");
    public static final Item f_42049_ = item("f_42049_");
    public static final Item f_42051_ = item("f_42051_");
    public static final Item f_42054_ = item("f_42054_");
    public static final Item f_42064_ = item("f_42064_");
    public static final Item f_42093_ = item("f_42093_");
    public static final Item f_42102_ = item("f_42102_");
    public static final Item f_42129_ = item("f_42129_");
    public static final Item f_42153_ = item("f_42153_");
    public static final Item f_42154_ = item("f_42154_");
    public static final Item f_42199_ = item("f_42199_");
    public static final Item f_42200_ = item("f_42200_");
    public static final Item f_42246_ = item("f_42246_");
    public static final Item f_42251_ = item("f_42251_");
    public static final Item f_42258_ = item("f_42258_");
    public static final Item f_42262_ = item("f_42262_");
    public static final Item f_42276_ = item("f_42276_");
    public static final Item f_42280_ = item("f_42280_");
    public static final Item f_42329_ = item("f_42329_");
    public static final Item f_42488_ = item("f_42488_");
    public static final Item f_42541_ = item("f_42541_");
    public static final Item f_42594_ = item("f_42594_");
    public static final Item f_42754_ = item("f_42754_");
    public static final Item f_42758_ = item("f_42758_");
    public static final Item f_42792_ = item("f_42792_");
    public static final Item f_150965_ = item("f_150965_");
    public static final Item f_150995_ = item("f_150995_");
    public static final Item f_150996_ = item("f_150996_");
    public static final Item f_150997_ = item("f_150997_");
    public static final Item f_150998_ = item("f_150998_");
    public static final Item f_151034_ = item("f_151034_");
    public static final Item f_151048_ = item("f_151048_");
    public static final Item f_186362_ = item("f_186362_");

    /** The vanilla item of that field name (its registry path here), or null. */
    public static Item byField(String field) {
        try {
            return (Item) Items.class.getField(field).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Item item(String field) {
        // Each item made here has default properties, a stack size of 64 and no tab, so
        // fillItemCategory lists it in no creative tab, not even search, whereas Minecraft gives
        // each vanilla item its own properties.
        return new Item(new Item.Properties()).setRegistryName(new ResourceLocation("minecraft", field));
    }
}
