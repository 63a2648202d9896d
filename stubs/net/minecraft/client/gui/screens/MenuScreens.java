// Stand-in for Minecraft 1.18.2: the screen constructor registered per menu type, so a screen can be opened for a menu. Not the real code.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /** register */
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(
            MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        // A second registration for a type replaces the first here; Minecraft throws
        // IllegalStateException.
        SCREENS.put(type, constructor);
    }

    /** Builds the screen registered for the type around the menu and sets it on the client; null when none is registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Screen open(MenuType<?> type, AbstractContainerMenu menu, Inventory inventory, Component title) {
        ScreenConstructor constructor = SCREENS.get(type);
        if (constructor == null) return null;
        Screen screen = (Screen) constructor.m_96214_(menu, inventory, title);
        if (Minecraft.m_91087_() != null) Minecraft.m_91087_().m_91152_(screen);
        return screen;
    }

    /** U is bound by Screen only: with the intersection bound javac cannot type the mod's implicit lambdas. */
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        /** create */
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}
