// Stand-in for Minecraft 1.18.2: the item display contexts the mod names. Not the real code.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    public enum TransformType { GROUND }
}
