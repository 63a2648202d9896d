// Stand-in for Minecraft 1.18.2: how a particle is drawn; only NO_RENDER and PARTICLE_SHEET_TRANSLUCENT are named here. Not the real code.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    /** NO_RENDER */
    ParticleRenderType f_107434_ = new ParticleRenderType() {};
    /** PARTICLE_SHEET_TRANSLUCENT */
    ParticleRenderType f_107431_ = new ParticleRenderType() {};
}
