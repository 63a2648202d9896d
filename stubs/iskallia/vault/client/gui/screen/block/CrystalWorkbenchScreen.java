// Stand-in for Vault Hunters: the crystal workbench screen; it draws no tooltips of its own. Not the real code.
package iskallia.vault.client.gui.screen.block;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.container.CrystalWorkbenchContainer;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CrystalWorkbenchScreen extends AbstractContainerScreen<CrystalWorkbenchContainer> {
    public CrystalWorkbenchScreen(CrystalWorkbenchContainer menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY) {
    }

    /** True when a tooltip was drawn. */
    protected boolean renderHoveredSlotTooltips(PoseStack poseStack, int mouseX, int mouseY) { return false; }
}
