// Stand-in for Minecraft 1.18.2: the vanilla blocks the stand-ins need (air). Not the real code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
    /** AIR: what a level holds where nothing was set */
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
}
