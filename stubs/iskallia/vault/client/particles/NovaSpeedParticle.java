// Stand-in for Vault Hunters: a Nova ability particle (speed); only its render type is stood in. Not the real code.
package iskallia.vault.client.particles;

import net.minecraft.client.particle.ParticleRenderType;

public class NovaSpeedParticle {
    /** getRenderType */
    public ParticleRenderType m_7556_() { return ParticleRenderType.f_107431_; }
}
