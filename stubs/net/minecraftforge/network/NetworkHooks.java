// Stand-in for Forge: opens a menu on the server and keeps the extra data so the client menu (and on a client, its screen) is rebuilt from it. Not the real code.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class NetworkHooks {
    /** What the last openGui sent to the client. */
    public record OpenedMenu(int windowId, MenuType<?> type, Component title, byte[] extraData) {
        public AbstractContainerMenu createClientMenu(Inventory inv) {
            return (AbstractContainerMenu) ((IForgeMenuType<?>) type).create(windowId, inv,
                    new FriendlyByteBuf(Unpooled.wrappedBuffer(extraData)));
        }
    }

    public static OpenedMenu lastOpened;
    private static int windowCounter;

    public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        // One counter for all players here; Forge steps each player's own counter the same way, 1
        // to 100.
        windowCounter = windowCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(windowCounter, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(buf);
        // Forge throws IllegalArgumentException when the extra data, with its length prefix,
        // passes 32600 bytes; here any size is kept.
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        lastOpened = new OpenedMenu(windowCounter, menu.m_6772_(), provider.m_5446_(), bytes);
        player.f_36096_ = menu;

        LocalPlayer local = FMLEnvironment.dist == Dist.CLIENT && Minecraft.m_91087_() != null ? Minecraft.m_91087_().f_91074_ : null;
        if (local != null && local.m_142081_().equals(player.m_142081_())) {
            AbstractContainerMenu clientMenu = lastOpened.createClientMenu(local.m_150109_());
            local.f_36096_ = clientMenu;
            MenuScreens.open(lastOpened.type(), clientMenu, local.m_150109_(), lastOpened.title());
        }
    }
}
