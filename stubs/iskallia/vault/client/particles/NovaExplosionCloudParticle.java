// Stand-in for Vault Hunters: NovaExplosionCloudParticle, TODO. Not the real code.
package iskallia.vault.client.particles;

public class NovaExplosionCloudParticle {
}
