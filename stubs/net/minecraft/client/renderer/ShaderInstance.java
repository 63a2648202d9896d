// Stand-in for Minecraft 1.18.2: ShaderInstance, TODO. Not the real code.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
