// Stand-in for Minecraft 1.18.2: the base of blocks, with their building properties (not used here). Not the real code.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    protected BlockBehaviour(Properties properties) {
    }

    /** asBlock */
    protected abstract Block m_7374_();

    public static class Properties {
        /** of */
        public static Properties m_60939_(Material material) {
            return new Properties();
        }

        /** strength */
        public Properties m_60978_(float strength) {
            return this;
        }

        /** noOcclusion */
        public Properties m_60955_() {
            return this;
        }
    }
}
