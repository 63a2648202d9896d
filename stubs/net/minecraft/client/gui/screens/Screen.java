// Stand-in for Minecraft 1.18.2: a screen with a title and a size; drawing does nothing, tooltips go through the Font. Not the real code.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class Screen extends GuiComponent {
    /** title */
    protected final Component f_96539_;
    /** minecraft, width, height, font */
    protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) { this.f_96539_ = title; }

    /** init(minecraft, width, height): sets the size, then init() */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    /** init */
    protected void m_7856_() {}

    /** render */
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {}

    /** renderBackground */
    public void m_7333_(PoseStack pose) {}

    /** renderTooltip: the lines go through the Font */
    public void m_169388_(PoseStack pose, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {
        // Every line is drawn at the same point and the image is ignored; Minecraft lays the lines
        // out in a box.
        for (Component line : lines) f_96547_.m_92763_(pose, line, x, y, 0xFFFFFF);
    }

    /** isPauseScreen */
    public boolean m_7043_() { return true; }

    /** onClose */
    public void m_7379_() { (f_96541_ != null ? f_96541_ : Minecraft.m_91087_()).m_91152_(null); }

    /** mouseMoved */
    public void m_94757_(double mouseX, double mouseY) {}

    /** mouseClicked */
    public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }

    /** keyPressed: Escape (GLFW key 256) closes the screen */
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key != 256) return false;
        m_7379_();
        return true;
    }

    /** charTyped */
    public boolean m_5534_(char c, int modifiers) { return false; }

    /** mouseReleased */
    public boolean m_6348_(double mouseX, double mouseY, int button) { return false; }

    /** mouseScrolled */
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
}
