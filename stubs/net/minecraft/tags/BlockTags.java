// Stand-in for Minecraft 1.18.2: the block tags the mod checks. Not the real code.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    /** GUARDED_BY_PIGLINS */
    public static final TagKey<Block> f_13088_ = new TagKey<>(new ResourceLocation("guarded_by_piglins"));
}
