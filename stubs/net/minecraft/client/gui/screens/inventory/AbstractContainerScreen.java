// Stand-in for Minecraft 1.18.2: a screen over a menu, with its layout fields; labels are drawn through the Font. Not the real code.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    /** menu, playerInventoryTitle */
    protected final T f_97732_;
    protected final Component f_169604_;
    /** imageWidth, imageHeight, leftPos, topPos */
    protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;
    /** titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY */
    protected int f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_ = 166 - 94;
    /** hoveredSlot: the host or a test may set it */
    protected Slot f_97734_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = new TranslatableComponent("container.inventory");
    }

    @Override
    public T m_6262_() { return f_97732_; }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    /** renderBg */
    protected abstract void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY);

    /** renderLabels */
    protected void m_7027_(PoseStack pose, int mouseX, int mouseY) {
        f_96547_.m_92889_(pose, f_96539_, f_97728_, f_97729_, 0x404040);
        f_96547_.m_92889_(pose, f_169604_, f_97730_, f_97731_, 0x404040);
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        m_7286_(pose, partialTick, mouseX, mouseY);
        super.m_6305_(pose, mouseX, mouseY, partialTick);
        // Slots and their items are not drawn here, unlike Minecraft, and labels get no
        // leftPos/topPos offset.
        m_7027_(pose, mouseX, mouseY);
    }

    /** renderTooltip for the hovered slot's item: nothing is drawn here */
    protected void m_7025_(PoseStack pose, int mouseX, int mouseY) {}

    @Override
    public boolean m_7043_() { return false; }
}
