// Stand-in for Vault Hunters: StartSpectatingPlayerMessage, TODO. Not the real code.
package iskallia.vault.network.message;

public class StartSpectatingPlayerMessage {
}
