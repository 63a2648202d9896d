// Stand-in for Vault Hunters: NovaExplosionParticle, TODO. Not the real code.
package iskallia.vault.client.particles;

public class NovaExplosionParticle {
}
