// Stand-in for Minecraft 1.18.2: the client singleton: player, level, open screen, font, window, connection. Not the real code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;

    /** player, level, screen, font, gameDirectory */
    public LocalPlayer f_91074_;
    public Level f_91073_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final File f_91069_;
    /** Stand-in state the host sets: the connection (tab list), camera entity (null: the player), integrated server, pause. */
    public ClientPacketListener connection = new ClientPacketListener();
    public Entity cameraEntity;
    public MinecraftServer singleplayerServer;
    public boolean paused;
    private final Window window = new Window();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final SkinManager skinManager = new SkinManager();

    /** Becomes the instance that getInstance returns. */
    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        instance = this;
    }

    /** getInstance: null until the host built the client */
    public static Minecraft m_91087_() { return instance; }

    /** setScreen: the new screen is initialised to the window's size */
    public void m_91152_(Screen screen) {
        // The old screen is not told it is removed, and null stays null where Minecraft may open a
        // title screen.
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** getWindow */
    public Window m_91268_() { return window; }

    /** isPaused */
    public boolean m_91104_() { return paused; }

    /** getSingleplayerServer */
    public MinecraftServer m_91092_() { return singleplayerServer; }

    /** getConnection */
    public ClientPacketListener m_91403_() { return connection; }

    /** getCameraEntity */
    public Entity m_91288_() { return cameraEntity != null ? cameraEntity : f_91074_; }

    /** getItemRenderer */
    public ItemRenderer m_91291_() { return itemRenderer; }

    /** getTextureManager */
    public TextureManager m_91097_() { return textureManager; }

    /** getSkinManager */
    public SkinManager m_91109_() { return skinManager; }
}
