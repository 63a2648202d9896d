/*
 * Draws each offered item's name as a text row and turns a left click on a row into a
 * StatueSelectItemMessage for the statue's position, then closes the screen. The same two
 * constants place the rows and map clicks back to them.
 */
package hu.sellalix.lotusnetwork.statue.menu;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.network.LotusNetworkHandler;
import hu.sellalix.lotusnetwork.statue.network.StatueSelectItemMessage;

import java.util.List;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Screen of LootStatueContainer: lists the offered items, one row each; a click on a row sends that choice. */
public class LootStatueMenu extends AbstractContainerScreen<LootStatueContainer> {
    private static final int FIRST_ROW_Y = 20;
    private static final int ROW_HEIGHT = 10;

    private final LootStatueContainer container;

    public LootStatueMenu(LootStatueContainer container, Inventory inventory, Component title) {
        super(container, inventory, title);
        this.container = container;
    }

    /**
     * An index outside the current options is ignored. The list is rebuilt from the container
     * data, so the index counts rows in the order they are drawn.
     */
    public void choose(int index) {
        List<ItemStack> options = container.getOptions();
        if (index < 0 || index >= options.size()) return;
        LotusNetworkHandler.GAMEPLAY.sendToServer(StatueSelectItemMessage.selectItem(options.get(index), container.getBlockPos()));
        // The screen closes once the choice is sent; nothing waits for a reply.
        this.m_7379_();
    }

    /** A left click on an option's row chooses it; a click outside the rows chooses nothing. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Floor keeps clicks above the first row negative: y 15 gives floor(-0.5) = -1, where a
        // plain cast would give row 0. y 35 gives row 1.
        int row = (int) Math.floor((mouseY - FIRST_ROW_Y) / ROW_HEIGHT);
        // Other buttons and clicks outside the rows go to the normal screen handling.
        if (button != 0 || row < 0 || row >= container.getOptions().size()) return super.m_6375_(mouseX, mouseY, button);
        choose(row);
        return true;
    }

    @Override
    protected void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY) {
        List<ItemStack> options = container.getOptions();
        for (int i = 0; i < options.size(); i++) {
            // Row i is drawn in dark grey at x 8, y 20 + 10·i.
            this.f_96547_.m_92883_(pose, options.get(i).m_41786_().getString(), 8, FIRST_ROW_Y + ROW_HEIGHT * i, 0x404040);
        }
    }
}
