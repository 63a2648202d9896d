// Stand-in for Vault Hunters: the vault map element of the map screen; it draws nothing. Not the real code.
package iskallia.vault.client.gui.screen.map;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.map.VaultMapData;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.VaultUtils;

public class IngameVaultMapElement extends AbstractSpatialElement<IngameVaultMapElement> {
    private final Vault vault;
    private VaultMapData mapData;

    public IngameVaultMapElement(ISpatial spatial, Vault vault, VaultMapData mapData) {
        super(spatial);
        this.vault = vault;
        this.mapData = mapData;
    }

    @Override
    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // Drawing does nothing; the PvP check is kept as the point Lotus draws its markers before.
        if (mapData == null || VaultUtils.isPvPVault(vault)) return;
    }
}
