package hu.sellalix.lotusnetwork.temporalpouch;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * The pouch grid UI — a container screen sized to its modifier grid (see
 * {@link TemporalPouchMenu}). Drawn with vanilla {@code generic_54.png}: a tiled
 * panel plus slot wells for the grid and the player inventory.
 */
public class TemporalPouchScreen extends AbstractContainerScreen<TemporalPouchMenu> {

    private static final ResourceLocation GUI = new ResourceLocation("textures/gui/container/generic_54.png");
    private static final int SHEET_W = 176;
    private static final int SHEET_H = 222;
    private static final int BORDER = 7;   // border thickness flanking the tiled fill
    private static final int SLOT_U = 7, SLOT_V = 17, SLOT_PX = 18; // empty slot well
    private static final int FILL_U = 7, FILL_V = 7, FILL_PX = 8;   // tiled fill texel

    public TemporalPouchScreen(TemporalPouchMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void m_7856_() {
        int rows = this.f_97732_.gridRows();
        // The width is 178 instead of the sheet's 176. The panel is tiled, so any width works.
        this.f_97726_ = 178;
        // grid block + separator gap + 3 player rows + 4px gap + hotbar row +
        // bottom padding = grid + 54 + 4 + 18 + 7
        this.f_97727_ = TemporalPouchMenu.GRID_Y + rows * TemporalPouchMenu.SLOT + 14
                + 54 + 4 + 18 + 7;
        super.m_7856_();
        // Inventory label just above the player rows.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        RenderSystem.m_157456_(0, GUI);

        int x = this.f_97735_, y = this.f_97736_;

        // Panel: tiled centre, borders and corners at native size.
        panel(pose, x, y, this.f_97726_, this.f_97727_);

        // Grid slots (per row, centred) — the 18px recessed wells.
        for (int i = 0; i < this.f_97732_.gridCount(); i++) {
            // Wells are drawn 1 px up and to the left because the 18 px texture frames the 16 px
            // item area.
            slot(pose, x + this.f_97732_.gridSlotX(i) - 1, y + this.f_97732_.gridSlotY(i) - 1);
        }
        // Player inventory — three rows of wells + the hotbar (4px gap above).
        int rows = this.f_97732_.gridRows();
        // Copies the menu's playerInvY() formula, which is private. Both must change together.
        int invY = TemporalPouchMenu.GRID_Y + rows * TemporalPouchMenu.SLOT + 14;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                slot(pose, x + 8 + col * TemporalPouchMenu.SLOT - 1, y + invY + row * TemporalPouchMenu.SLOT - 1);
            }
        }
        for (int col = 0; col < 9; col++) {
            // The hotbar's 58 px offset matches the menu's layout.
            slot(pose, x + 8 + col * TemporalPouchMenu.SLOT - 1, y + invY + 58 - 1);
        }
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first and tooltips last, so tooltips sit above the items.
        this.m_7333_(pose);
        super.m_6305_(pose, mouseX, mouseY, partialTick);
        this.m_7025_(pose, mouseX, mouseY);
    }

    private void slot(PoseStack pose, int x, int y) {
        this.m_93228_(pose, x, y, SLOT_U, SLOT_V, SLOT_PX, SLOT_PX);
    }

    private void panel(PoseStack pose, int x, int y, int w, int h) {
        // The right and bottom border texels are taken from the sheet's far edges, 176-7 and
        // 222-7.
        int rU = SHEET_W - BORDER, bV = SHEET_H - BORDER;
        for (int iy = y + BORDER; iy < y + h - BORDER; iy += FILL_PX) {
            // The last tile is clipped so that sizes which aren't a multiple of 8 don't draw over
            // the border.
            int th = Math.min(FILL_PX, y + h - BORDER - iy);
            for (int ix = x + BORDER; ix < x + w - BORDER; ix += FILL_PX) {
                int tw = Math.min(FILL_PX, x + w - BORDER - ix);
                this.m_93228_(pose, ix, iy, FILL_U, FILL_V, tw, th);
            }
        }
        for (int ix = x + BORDER; ix < x + w - BORDER; ix += FILL_PX) {
            int tw = Math.min(FILL_PX, x + w - BORDER - ix);
            this.m_93228_(pose, ix, y, FILL_U, 0, tw, BORDER);          // top
            this.m_93228_(pose, ix, y + h - BORDER, FILL_U, bV, tw, BORDER); // bottom
        }
        for (int iy = y + BORDER; iy < y + h - BORDER; iy += FILL_PX) {
            int th = Math.min(FILL_PX, y + h - BORDER - iy);
            this.m_93228_(pose, x, iy, 0, FILL_V, BORDER, th);          // left
            this.m_93228_(pose, x + w - BORDER, iy, rU, FILL_V, BORDER, th); // right
        }
        // Corners are drawn last, at native size, over the ends of the edge strips.
        this.m_93228_(pose, x, y, 0, 0, BORDER, BORDER);                     // corners
        this.m_93228_(pose, x + w - BORDER, y, rU, 0, BORDER, BORDER);
        this.m_93228_(pose, x, y + h - BORDER, 0, bV, BORDER, BORDER);
        this.m_93228_(pose, x + w - BORDER, y + h - BORDER, rU, bV, BORDER, BORDER);
    }
}
