// Stand-in for Vault Hunters: Spatials, TODO. Not the real code.
package iskallia.vault.client.gui.framework.spatial;

public class Spatials {
}
