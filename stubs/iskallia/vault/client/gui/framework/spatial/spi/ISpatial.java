// Stand-in for Vault Hunters: ISpatial, TODO. Not the real code.
package iskallia.vault.client.gui.framework.spatial.spi;

public class ISpatial {
}
