// Stand-in for Vault Hunters: the nova ability's particle message (spawning particles does nothing here). Not the real code.
package iskallia.vault.network.message;

public class NovaParticleMessage {
    public static void spawnParticles() {}
}
