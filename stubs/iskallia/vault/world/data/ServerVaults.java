// Stand-in for Vault Hunters: ServerVaults, TODO. Not the real code.
package iskallia.vault.world.data;

public class ServerVaults {
}
