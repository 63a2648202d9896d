// Stand-in for Minecraft 1.18.2: the custom statistic ids the mod awards (nothing counts them). Not the real code.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    /** USE_CAULDRON */
    public static final ResourceLocation f_12943_ = new ResourceLocation("use_cauldron");
}
