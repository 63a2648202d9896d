// Stand-in for Vault Hunters: a GUI text label. Not the real code.
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;

import net.minecraft.network.chat.Component;

public class LabelElement extends AbstractSpatialElement<LabelElement> {
    public LabelElement(ISpatial spatial, Component component, LabelTextStyle style) {
        super(spatial);
    }
}
