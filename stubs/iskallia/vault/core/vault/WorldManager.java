// Stand-in for Vault Hunters: WorldManager, TODO. Not the real code.
package iskallia.vault.core.vault;

public class WorldManager {
}
