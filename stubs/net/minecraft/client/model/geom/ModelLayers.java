// Stand-in for Minecraft 1.18.2: ModelLayers, TODO. Not the real code.
package net.minecraft.client.model.geom;

public class ModelLayers {
}
