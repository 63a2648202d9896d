// Stand-in for Vault Hunters: ServerScheduler, TODO. Not the real code.
package iskallia.vault.util;

public class ServerScheduler {
}
