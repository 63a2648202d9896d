// Stand-in for Vault Hunters: a screen made of GUI elements, sized and centred by the screen. Not the real code.
package iskallia.vault.client.gui.framework.screen;

import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.render.ScreenTooltipRenderer;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class AbstractElementScreen extends Screen {
    protected final IElementRenderer elementRenderer;
    protected final ScreenTooltipRenderer tooltipRenderer;
    protected int imageWidth;
    protected int imageHeight;
    private final List<AbstractSpatialElement<?>> elements = new ArrayList<>();

    protected AbstractElementScreen(Component title, IElementRenderer elementRenderer,
                                    Function<AbstractElementScreen, ScreenTooltipRenderer> tooltipRendererFactory) {
        super(title);
        this.elementRenderer = elementRenderer;
        this.tooltipRenderer = tooltipRendererFactory.apply(this);
    }

    public void setGuiSize(ISpatial size) {
        this.imageWidth = size.width();
        this.imageHeight = size.height();
    }

    /** The top left corner of the GUI, where elements are placed from. */
    public ISpatial translateWorldSpatial() { return Spatials.positionXY(0, 0); }

    public void addElement(AbstractSpatialElement<?> element) { elements.add(element); }

    public void removeAllElements() { elements.clear(); }

    public List<AbstractSpatialElement<?>> getElements() { return elements; }
}
