// Stand-in for Minecraft 1.18.2: ParticleRenderType, TODO. Not the real code.
package net.minecraft.client.particle;

public class ParticleRenderType {
}
