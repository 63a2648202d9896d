// Stand-in for Vault Hunters: HUD drawing helpers; drawing does nothing. Not the real code.
package iskallia.vault.client.render.hud;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemStack;

public class InventoryHudHelper {
    public static void renderScaledGuiItem(PoseStack poseStack, ItemStack stack, int x, int y, boolean decorations) {
    }
}
