// Stand-in for Vault Hunters: NovaSpeedParticle, TODO. Not the real code.
package iskallia.vault.client.particles;

public class NovaSpeedParticle {
}
