package hu.sellalix.lotusnetwork.statue.menu;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.network.LotusNetworkHandler;
import hu.sellalix.lotusnetwork.statue.network.RenameStatueMessage;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** Screen of RenameContainer: confirm(name) sends the new statue name. */
public class RenameMenu extends AbstractContainerScreen<RenameContainer> {
    private final RenameContainer container;

    public RenameMenu(RenameContainer container, Inventory inventory, Component title) {
        super(container, inventory, title);
        this.container = container;
    }

    public void confirm(String name) {
        LotusNetworkHandler.GAMEPLAY.sendToServer(RenameStatueMessage.updateName(NbtUtils.m_129239_(container.getNbt().m_128469_("Pos")), name));
        this.m_7379_();
    }

    @Override
    protected void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY) {
        this.f_96547_.m_92883_(pose, container.getNbt().m_128461_("PlayerNickname"), 8, 20, 0x404040);
    }
}
