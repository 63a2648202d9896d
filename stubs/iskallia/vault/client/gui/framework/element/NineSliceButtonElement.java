// Stand-in for Vault Hunters: a GUI button with a label and a click action. Not the real code.
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class NineSliceButtonElement<E extends NineSliceButtonElement<E>> extends NineSliceElement<E> {
    private final Runnable onClick;
    private Supplier<Component> label = () -> null;

    public NineSliceButtonElement(ISpatial spatial, TextureAtlasRegion texture, Runnable onClick) {
        super(spatial, texture);
        this.onClick = onClick;
    }

    @SuppressWarnings("unchecked")
    public E label(Supplier<Component> label) {
        this.label = label;
        return (E) this;
    }

    public Component getLabel() { return label.get(); }

    public void click() { onClick.run(); }
}
