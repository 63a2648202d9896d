// Stand-in for Vault Hunters: CommonEvents, TODO. Not the real code.
package iskallia.vault.core.event;

public class CommonEvents {
}
