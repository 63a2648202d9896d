/*
 * Declares two placeholder textures for empty slots and adds them to the matching atlas before it
 * is stitched, so slot backgrounds can draw them.
 */
package hu.sellalix.lotusnetwork.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lotusnetwork", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LotusSlotIcons {

    public static final ResourceLocation LAYOUT_NO_ITEM = new ResourceLocation("lotusnetwork", "gui/slot/layout_no_item");
    public static final ResourceLocation SIZE_NO_ITEM = new ResourceLocation("lotusnetwork", "gui/slot/size_no_item");

    @SubscribeEvent
    public static void stitchIcons(TextureStitchEvent.Pre event) {
        // The sprites are added only for the atlas named by InventoryMenu.f_39692_. This happens
        // in the Pre phase because sprites must be added before stitching.
        if (event.getAtlas().m_118330_().equals(InventoryMenu.f_39692_)) {
            event.addSprite(LAYOUT_NO_ITEM);
            event.addSprite(SIZE_NO_ITEM);
        }
    }
}
