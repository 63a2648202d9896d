// Stand-in for Vault Hunters: NovaDotParticle, TODO. Not the real code.
package iskallia.vault.client.particles;

public class NovaDotParticle {
}
