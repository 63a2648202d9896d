// Stand-in for Vault Hunters: a Nova ability particle (dot); only its render type is stood in. Not the real code.
package iskallia.vault.client.particles;

import net.minecraft.client.particle.ParticleRenderType;

public class NovaDotParticle {
    /** getRenderType */
    public ParticleRenderType m_7556_() { return ParticleRenderType.f_107431_; }
}
