// Stand-in for Minecraft 1.18.2: a block shape, kept as one box (or none). Not the real code.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
    /** Box corners in block units (0..1), or null for the empty shape. */
    private final double[] box;

    VoxelShape(double[] box) {
        this.box = box;
    }

    /** isEmpty */
    public boolean m_83281_() {
        // Only null is empty here. Minecraft also treats a zero-volume box as empty.
        return box == null;
    }
}
