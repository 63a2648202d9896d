/*
 * Shows a scrollable list of spectatable players, built from a ListTag of uuid and name compounds,
 * with one button per player. Clicking a player button sends a start-spectating message for that
 * player's UUID, and the Reload button asks the server for a fresh list. At most six buttons show
 * at once, starting at scrollOffset; the arrow buttons and the mouse wheel change that offset and
 * then rebuild every element from scratch. Each player button also draws that player's face from
 * the client's player info, or from a default skin chosen by UUID.
 */
package hu.sellalix.lotusnetwork.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.ScreenRenderers;
import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.element.NineSliceButtonElement;
import iskallia.vault.client.gui.framework.element.NineSliceElement;
import iskallia.vault.client.gui.framework.render.ScreenTooltipRenderer;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.screen.AbstractElementScreen;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.init.ModNetwork;
import iskallia.vault.network.message.RequestSpectatorListMessage;
import iskallia.vault.network.message.StartSpectatingPlayerMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Spectator selection GUI listing the players that can be spectated.
 */
public class LotusSpectatorSelectionScreen extends AbstractElementScreen {

    /**
     * Layout is in GUI pixels: each row is 24 high, holding a 20-high button and a 4-pixel gap,
     * and rows start HEADER_Y below the top.
     */
    private static final int ENTRY_HEIGHT = 24;
    private static final int VISIBLE_ENTRIES = 6;
    private static final int ENTRY_WIDTH = 120;
    private static final int HEADER_Y = 40;
    private static final int FOOTER_H = 30;
    private static final int PAD = 8;

    private final List<Entry> entries = new ArrayList<>();
    /**
     * This is the index of the first visible entry, kept between 0 and entries.size() -
     * VISIBLE_ENTRIES whenever scrolling is possible.
     */
    private int scrollOffset = 0;

    private LotusSpectatorSelectionScreen(ListTag list) {
        super(new TextComponent("Spectate Player"), ScreenRenderers.getImmediate(), ScreenTooltipRenderer::create);

        // A null list gives an empty screen; each tag must hold a uuid string that UUID.fromString
        // accepts, or construction throws.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                CompoundTag tag = list.m_128728_(i);
                entries.add(new Entry(UUID.fromString(tag.m_128461_("uuid")), tag.m_128461_("name")));
            }
        }

        int visibleCount = Math.min(entries.size(), VISIBLE_ENTRIES);
        // For example, 3 players give 40 + 3 × 24 + 30 = 142; 10 players are capped at 6 rows,
        // giving 214; an empty list gives 70, which is raised to the minimum of 100.
        int height = HEADER_Y + visibleCount * ENTRY_HEIGHT + FOOTER_H;
        this.setGuiSize(Spatials.size(150, Math.max(height, 100)));

        buildElements();
    }

    private void buildElements() {
        // Everything is cleared first because each scroll step calls this method again to rebuild
        // the whole screen.
        this.removeAllElements();

        boolean hasScroll = entries.size() > VISIBLE_ENTRIES;
        int scrollBtnW = 16;
        int btnX;
        int btnWidth;
        int scrollX = 0;
        // With an image width of 150, scrolling puts the arrows at x = 150 - 8 - 16 = 126 and
        // narrows the player buttons to 126 - 8 - 8 = 110; without scrolling, the 120-wide buttons
        // start at 150 / 2 - 60 = 15.
        if (hasScroll) {
            btnX = PAD;
            scrollX = imageWidth - PAD - scrollBtnW;
            btnWidth = scrollX - PAD - btnX;
        } else {
            btnX = imageWidth / 2 - ENTRY_WIDTH / 2;
            btnWidth = ENTRY_WIDTH;
        }

        // Background
        this.addElement(new NineSliceElement(Spatials.positionXY(0, 0).size(this.imageWidth, this.imageHeight),
                ScreenTextures.DEFAULT_WINDOW_BACKGROUND).layout(this.translateWorldSpatial()));

        // Title
        MutableComponent title = new TextComponent("Vault Spectator List");
        title.m_130948_(Style.f_131099_.m_178520_(0xFF3F3F3F));
        this.addElement(new LabelElement(Spatials.positionXYZ(PAD, PAD, 2), title, LabelTextStyle.defaultStyle())
                .layout(this.translateWorldSpatial()));

        // Player entries
        int y = HEADER_Y;
        // The loop shows entries scrollOffset through end - 1, and the clamp matters when fewer
        // than six entries exist.
        int end = Math.min(scrollOffset + VISIBLE_ENTRIES, entries.size());
        for (int i = scrollOffset; i < end; i++) {
            Entry e = entries.get(i);
            this.addElement(new PlayerButton(Spatials.positionXY(btnX, y).size(btnWidth, 20), e)
                    .layout(this.translateWorldSpatial()));
            y += ENTRY_HEIGHT;
        }

        // Scroll buttons
        if (hasScroll) {
            // Fixed vertical positions at the top and bottom of the visible list
            int firstBtnY = HEADER_Y;
            int lastBtnY = HEADER_Y + (VISIBLE_ENTRIES - 1) * ENTRY_HEIGHT; // 160
            this.addElement(
                    new NineSliceButtonElement(Spatials.positionXY(scrollX, firstBtnY).size(scrollBtnW, 20),
                            ScreenTextures.BUTTON_EMPTY_TEXTURES, () -> {
                                // These guards keep scrollOffset in range, so a click at either
                                // end does nothing and skips the rebuild.
                                if (scrollOffset > 0) {
                                    scrollOffset--;
                                    buildElements();
                                }
                            })
                            .label(() -> new TextComponent("\u25b2"))
                            .layout(this.translateWorldSpatial()));
            this.addElement(
                    new NineSliceButtonElement(Spatials.positionXY(scrollX, lastBtnY).size(scrollBtnW, 20),
                            ScreenTextures.BUTTON_EMPTY_TEXTURES, () -> {
                                if (scrollOffset < entries.size() - VISIBLE_ENTRIES) {
                                    scrollOffset++;
                                    buildElements();
                                }
                            })
                            .label(() -> new TextComponent("\u25bc"))
                            .layout(this.translateWorldSpatial()));
        }

        // Reload button
        this.addElement(new NineSliceButtonElement(
                Spatials.positionXY(imageWidth / 2 - 50, imageHeight - 25).size(100, 20),
                ScreenTextures.BUTTON_EMPTY_TEXTURES,
                () -> ModNetwork.CHANNEL.sendToServer(new RequestSpectatorListMessage())
        ).label(() -> new TextComponent("Reload")).layout(this.translateWorldSpatial()));
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (entries.size() > VISIBLE_ENTRIES) {
            // The wheel delta is subtracted so a positive delta moves up the list, clamped to 0
            // through size - 6, then truncated toward zero. For example, offset 2 with delta 1.0
            // becomes 1, and with delta 0.5 the value 1.5 also becomes 1.
            int newOffset = (int) Math.max(0, Math.min(entries.size() - VISIBLE_ENTRIES, scrollOffset - delta));
            // This returns true only when the offset changed; otherwise the event passes to the
            // base screen.
            if (newOffset != scrollOffset) {
                scrollOffset = newOffset;
                buildElements();
                return true;
            }
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    public static void open(ListTag list) {
        Minecraft.m_91087_().m_91152_(new LotusSpectatorSelectionScreen(list));
    }

    private record Entry(UUID uuid, String name) {
    }

    private static class PlayerButton extends NineSliceButtonElement<PlayerButton> {

        private final Entry entry;

        public PlayerButton(ISpatial spatial, Entry entry) {
            // The click action captures this entry's UUID, so each button targets the player it
            // was built for, even after scrolling rebuilds the buttons.
            super(spatial, ScreenTextures.BUTTON_EMPTY_TEXTURES,
                    () -> ModNetwork.CHANNEL.sendToServer(new StartSpectatingPlayerMessage(entry.uuid)));
            this.entry = entry;
            this.label(() -> new TextComponent(entry.name));
        }

        @Override
        public void render(IElementRenderer renderer, @NotNull PoseStack ps, int mouseX, int mouseY, float partialTick) {
            super.render(renderer, ps, mouseX, mouseY, partialTick);

            // The lookup runs on every render, so a player who appears in the client's player info
            // later gets their own skin without a rebuild.
            PlayerInfo info = Minecraft.m_91087_().m_91403_().m_104949_(this.entry.uuid);
            ResourceLocation skin = info != null
                    ? info.m_105337_()
                    : DefaultPlayerSkin.m_118627_(this.entry.uuid);
            ps.m_85836_();
            // The face sits 2 pixels in from the button's corner; at 16 pixels it leaves 2 pixels
            // free above and below inside the 20-high button.
            ps.m_85837_(this.x() + 2, this.y() + 2, 0);
            renderHead(ps, skin, 16);
            ps.m_85849_();
        }
    }

    private static void renderHead(PoseStack ps, ResourceLocation skin, int size) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        RenderSystem.m_157456_(0, skin);
        // This draws the 8×8 face region at (8, 8) of the 64×64 skin, stretched to size × size,
        // then draws the 8×8 region at (40, 8) over it as the outer layer.
        GuiComponent.m_93160_(ps, 0, 0, size, size, 8.0F, 8.0F, 8, 8, 64, 64);
        GuiComponent.m_93160_(ps, 0, 0, size, size, 40.0F, 8.0F, 8, 8, 64, 64);
    }

}
