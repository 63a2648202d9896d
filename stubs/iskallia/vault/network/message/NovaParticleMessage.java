// Stand-in for Vault Hunters: NovaParticleMessage, TODO. Not the real code.
package iskallia.vault.network.message;

public class NovaParticleMessage {
}
