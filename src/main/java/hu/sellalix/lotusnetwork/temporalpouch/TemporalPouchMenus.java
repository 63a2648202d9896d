/*
 * Opens the pouch grid for a server player and the hand holding the pouch. The pool ids are read
 * once and used both to build the server menu and to fill the opening packet, so the client
 * rebuilds a menu with the same slots in the same order.
 */
package hu.sellalix.lotusnetwork.temporalpouch;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;

/** Entry point for opening the pouch grid. Works on either hand. */
public final class TemporalPouchMenus {

    private TemporalPouchMenus() {
    }

    public static void openManagement(ServerPlayer player, InteractionHand hand) {
        if (player == null) {
            return;
        }
        List<ResourceLocation> poolIds = TemporalPool.poolIds();
        Component title = new TranslatableComponent("item.lotusnetwork.temporal_pouch");
        NetworkHooks.openGui(player, new MenuProvider() {
            @Override
            public Component m_5446_() {
                return title;
            }

            @Override
            public AbstractContainerMenu m_7208_(int windowId, Inventory inv, Player p) {
                // The same list object is sent below, so the grid indices agree on both sides.
                return new TemporalPouchMenu(windowId, inv, hand, poolIds);
            }
        }, buf -> {
            // Write order must match TemporalPouchMenu.fromNetwork: hand flag (true means main
            // hand), then the id count, then each id.
            buf.writeBoolean(hand == InteractionHand.MAIN_HAND);
            buf.m_130130_(poolIds.size());
            for (ResourceLocation id : poolIds) {
                buf.m_130085_(id);
            }
        });
    }
}
