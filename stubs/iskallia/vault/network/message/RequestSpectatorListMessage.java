// Stand-in for Vault Hunters: RequestSpectatorListMessage, TODO. Not the real code.
package iskallia.vault.network.message;

public class RequestSpectatorListMessage {
}
