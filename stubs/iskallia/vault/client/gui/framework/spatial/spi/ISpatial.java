// Stand-in for Vault Hunters: a GUI position and size. Not the real code.
package iskallia.vault.client.gui.framework.spatial.spi;

public interface ISpatial {
    int x();

    int y();

    int z();

    int width();

    int height();
}
