// Stand-in for Minecraft 1.18.2: a model part, just its rotation. Not the real code.
package net.minecraft.client.model.geom;

public class ModelPart {
    /** xRot, yRot, zRot */
    public float f_104203_, f_104204_, f_104205_;
}
