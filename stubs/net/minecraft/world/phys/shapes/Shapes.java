// Stand-in for Minecraft 1.18.2: makers of block shapes. Not the real code.
package net.minecraft.world.phys.shapes;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(null);
    private static final VoxelShape BLOCK = new VoxelShape(new double[] {0, 0, 0, 1, 1, 1});

    /** empty */
    public static VoxelShape m_83040_() {
        return EMPTY;
    }

    /** block: the full cube */
    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    /** box */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        // This stub has no min-not-above-max check, unlike Minecraft, which throws.
        return new VoxelShape(new double[] {x1, y1, z1, x2, y2, z2});
    }
}
