package hu.sellalix.lotusnetwork.statue.menu;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.network.LotusNetworkHandler;
import hu.sellalix.lotusnetwork.statue.network.RenameStatueMessage;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** Screen of RenameContainer: the player types the new statue name, starting from the current one; Enter sends it. */
public class RenameMenu extends AbstractContainerScreen<RenameContainer> {
    private final RenameContainer container;
    private String name;

    public RenameMenu(RenameContainer container, Inventory inventory, Component title) {
        super(container, inventory, title);
        this.container = container;
        // A statue with no nickname starts with an empty name.
        this.name = container.getNbt().m_128461_("PlayerNickname");
    }

    /** A typed character is added while the name is shorter than the server accepts. */
    @Override
    public boolean m_5534_(char c, int modifiers) {
        // Same cap as the server's MAX_LENGTH. The server trims before checking, so spaces count
        // here but may not count there.
        if (name.length() < RenameStatueMessage.MAX_LENGTH) name += c;
        return true;
    }

    /**
     * Enter (GLFW key 257, keypad 335) sends the name and Backspace (259) removes its last character. Escape (256)
     * closes the screen as usual; other keys are kept from the container screen, so typing E does not close it.
     */
    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Only Escape reaches the superclass.
        if (key == 256) return super.m_7933_(key, scanCode, modifiers);
        // An empty name is still sent; the server refuses it as blank.
        if (key == 257 || key == 335) confirm(name);
        else if (key == 259 && !name.isEmpty()) name = name.substring(0, name.length() - 1);
        // Returning true for every other key keeps the container screen from acting on it.
        return true;
    }

    public void confirm(String name) {
        // The position comes from the menu data, not from anything the player typed.
        LotusNetworkHandler.GAMEPLAY.sendToServer(RenameStatueMessage.updateName(NbtUtils.m_129239_(container.getNbt().m_128469_("Pos")), name));
        this.m_7379_();
    }

    @Override
    protected void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY) {
        this.f_96547_.m_92883_(pose, name, 8, 20, 0x404040);
    }
}
