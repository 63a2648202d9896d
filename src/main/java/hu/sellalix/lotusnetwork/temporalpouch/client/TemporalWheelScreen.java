package hu.sellalix.lotusnetwork.temporalpouch.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.network.LotusNetworkHandler;
import hu.sellalix.lotusnetwork.temporalpouch.TemporalPool;
import hu.sellalix.lotusnetwork.temporalpouch.TemporalPouchStorage;
import hu.sellalix.lotusnetwork.temporalpouch.network.ServerboundApplyPouchTemporalMessage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Affix wheel: a non-pausing {@link Screen} showing each affix stored in the held pouch as an icon arranged on a
 * ring around screen centre, with the hovered affix name in the middle. Clicking, or letting go of the wheel key,
 * commits the hovered affix via {@link ServerboundApplyPouchTemporalMessage} and closes the screen; with nothing
 * hovered the screen closes without applying anything.
 *
 * <p>The screen takes the snapshot of the pouch contents at open time — it doesn't live-update if the server pushes a
 * new sync mid-selection.
 */
public class TemporalWheelScreen extends Screen {

    private static final float RADIUS = 70f;
    private static final double DEAD_ZONE = 26; // px around centre where nothing gets highlighted

    private final List<TemporalPouchStorage.Entry> entries;
    private int hovered = -1;

    public TemporalWheelScreen(List<TemporalPouchStorage.Entry> entries) {
        super(new TranslatableComponent("screen.lotusnetwork.temporal_wheel"));
        // A null list becomes an empty one so rendering and selection never null-check.
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    @Override
    public boolean m_7043_() {
        // Returning false keeps the game running behind the wheel instead of pausing it.
        return false;
    }

    private int centerX() {
        return this.f_96543_ / 2;
    }

    private int centerY() {
        return this.f_96544_ / 2;
    }

    /** Screen angle (radians) of the i-th slot, starting at screen-up and going clockwise to match mouse motion. */
    private double slotAngle(int i) {
        // Guards against division by zero when there are no entries.
        int n = Math.max(1, entries.size());
        // Start at top (-PI/2) and step clockwise (positive) in 2*PI/n around the ring.
        return -Math.PI / 2.0 + (2.0 * Math.PI * i) / n;
    }

    private void updateHovered(double mouseX, double mouseY) {
        double dx = mouseX - centerX();
        double dy = mouseY - centerY();
        // Inside the dead zone nothing is hovered, so releasing near the centre cancels.
        if (Math.sqrt(dx * dx + dy * dy) < DEAD_ZONE || entries.isEmpty()) {
            hovered = -1;
            return;
        }
        int n = entries.size();
        // Compute the slot whose angular centre is closest to the mouse vector.
        double angle = Math.atan2(dy, dx) + Math.PI / 2.0; // align so 0 == "up" (matches slotAngle base)
        // Normalise to [0, 2π).
        angle = (angle % (2.0 * Math.PI) + 2.0 * Math.PI) % (2.0 * Math.PI);
        // Rounding picks the nearest slot centre; the modulo maps angles near 2π back to slot 0.
        // Example: 4 slots, angle 1.4π gives round(2.8)=3.
        int slot = (int) Math.round(angle / (2.0 * Math.PI / n)) % n;
        hovered = slot;
    }

    @Override
    public void m_94757_(double mouseX, double mouseY) {
        updateHovered(mouseX, mouseY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            updateHovered(mouseX, mouseY);
            confirmSelection();
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    /** Commits the hovered affix (if any) and closes the screen. Exposed so the keybind loop can call it on release. */
    public void confirmSelection() {
        if (hovered >= 0 && hovered < entries.size()) {
            TemporalPouchStorage.Entry e = entries.get(hovered);
            LotusNetworkHandler.GAMEPLAY.sendToServer(ServerboundApplyPouchTemporalMessage.of(e.modifier()));
        }
        // Always closes, whether or not a selection was sent.
        m_7379_();
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        // Rehovering every frame keeps the highlight right even when the mouse has not moved.
        updateHovered(mouseX, mouseY);

        // Standard screen background behind the wheel.
        this.m_7333_(pose);

        int cx = centerX();
        int cy = centerY();
        ItemRenderer ir = Minecraft.m_91087_().m_91291_();

        // Slot icons around the ring.
        for (int i = 0; i < entries.size(); i++) {
            TemporalPouchStorage.Entry e = entries.get(i);
            double ang = slotAngle(i);
            // Offset by 8 to centre the 16 px item icon on its ring point.
            int x = (int) Math.round(cx + Math.cos(ang) * RADIUS) - 8;
            int y = (int) Math.round(cy + Math.sin(ang) * RADIUS) - 8;

            boolean isHover = i == hovered;
            if (isHover) {
                // The highlight extends 4 px beyond the 16 px icon on each side.
                m_93172_(pose, x - 4, y - 4, x + 20, y + 20, 0x66FFFFFF);
            }

            // Count is clamped to at least 1 so the shard icon always renders.
            ItemStack icon = TemporalPool.displayShard(e.modifier(), e.duration(), Math.max(1, e.count()));
            ir.m_115203_(icon, x, y);
            ir.m_115169_(this.f_96547_, icon, x, y);
        }

        // Centre label.
        Component centre = (hovered < 0)
                ? new TranslatableComponent("screen.lotusnetwork.temporal_wheel.cancel").m_130940_(ChatFormatting.RED)
                : TemporalPool.nameComponent(entries.get(hovered).modifier()).m_6881_().m_130940_(ChatFormatting.WHITE);
        drawCentered(pose, centre, cx, cy - 4);

        // Empty / hint text below.
        if (hovered < 0 && entries.isEmpty()) {
            drawCentered(pose,
                    new TextComponent("—").m_130940_(ChatFormatting.DARK_GRAY),
                    cx, cy + 8);
        }

        super.m_6305_(pose, mouseX, mouseY, partialTick);
    }

    private void drawCentered(PoseStack pose, Component text, int cx, int cy) {
        // Blending is enabled before drawing the text.
        RenderSystem.m_69478_();
        this.f_96547_.m_92763_(pose, text, cx - this.f_96547_.m_92852_(text) / 2f, cy, 0xFFFFFF);
    }

}
