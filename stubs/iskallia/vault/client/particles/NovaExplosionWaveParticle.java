// Stand-in for Vault Hunters: NovaExplosionWaveParticle, TODO. Not the real code.
package iskallia.vault.client.particles;

public class NovaExplosionWaveParticle {
}
