/*
 * Draws a two-row greed panel: an icon with either the greed tier or, during an active rebirth
 * fight, the trial phase, then a reputation bar with "rep / threshold" text beneath it. Tier and
 * reputation come from ClientGreedTreeData, the threshold comes from the greed config, and the
 * phase is read from the client's active vault objectives. In the HUD editor, fixed preview values
 * replace the live data so the panel can be placed. Position, scale and visibility are stored in
 * static LotusHudConfig fields and saved on every change.
 */
package hu.sellalix.lotusnetwork.client.hud;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.client.data.ClientGreedTreeData;
import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.render.HudPosition;
import iskallia.vault.client.render.hud.module.AbstractHudModule;
import iskallia.vault.client.render.hud.module.context.ModuleRenderContext;
import iskallia.vault.client.render.hud.module.settings.ModuleSetting;
import iskallia.vault.client.render.hud.module.settings.SliderSetting;
import iskallia.vault.client.render.hud.module.settings.ToggleButtonSetting;
import iskallia.vault.core.vault.ClientVaults;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.objective.Objectives;
import iskallia.vault.core.vault.objective.RebirthObjective;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.util.Alignment;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

/** Shows Greed Reputation progress bar using the mod's editable HUD system. */
public class GreedReputationHudModule extends AbstractHudModule<ModuleRenderContext> {

    /**
     * Texture sheet holding the bar sprites, sampled below as a 256x256 image.
     */
    private static final ResourceLocation VAULT_HUD = new ResourceLocation("the_vault", "textures/gui/vault_hud.png");
    private static final int ICON_SIZE = 16;
    /**
     * Fixed bar size; the filled part is a share of these 83 pixels.
     */
    private static final int BAR_W = 83;
    private static final int BAR_H = 5;
    private static final int PAD = 2;

    public GreedReputationHudModule() {
        super("greed_reputation", "Greed Reputation", "Displays your Greed Reputation progress.");
        if (LotusHudConfig.greedRepPos == null) LotusHudConfig.load();
    }

    /**
     * Returns the one-based trial phase, or -1 unless there is an active client vault with
     * objectives containing a RebirthObjective whose fight has started and not yet ended. A stored
     * phase of 0 is returned as 1, shown as "Phase: 1".
     */
    private static int getActiveTrialPhase() {
        Optional<Vault> vaultOpt = ClientVaults.getActive();
        if (vaultOpt.isEmpty()) return -1;
        Vault vault = vaultOpt.get();
        if (!vault.has(Vault.OBJECTIVES)) return -1;

        Objectives objectives = (Objectives) vault.get(Vault.OBJECTIVES);
        Optional<RebirthObjective> rebirth = objectives.findFirst(RebirthObjective.class);
        if (rebirth.isEmpty()) return -1;

        RebirthObjective obj = rebirth.get();
        boolean fightStarted = (Boolean) obj.getOr(RebirthObjective.FIGHT_STARTED, false);
        boolean trialEnded = (Boolean) obj.getOr(RebirthObjective.TRIAL_ENDED, false);
        if (!fightStarted || trialEnded) return -1;

        int phase = (Integer) obj.getOr(RebirthObjective.CURRENT_PHASE, 0);
        return phase + 1;
    }

    @Override
    protected void renderModule(ModuleRenderContext ctx) {
        if (VaultHelperGate.isBlockedHere()) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        int tier = ClientGreedTreeData.getGreedTier();
        // Players below tier 1 see nothing outside the editor.
        if (tier < 1 && !ctx.isEditing()) return;

        // The editor never shows the phase label, and it uses preview values of reputation 350,
        // threshold 500 and tier 2.
        int trialPhase = ctx.isEditing() ? -1 : getActiveTrialPhase();
        boolean inTrial = trialPhase > 0;

        int rep = ctx.isEditing() ? 350 : ClientGreedTreeData.getGreedReputation();
        int threshold = ctx.isEditing() ? 500 : ModConfigs.GREED.getReputationThreshold(tier);
        // The fill is clamped to a full bar, and a zero threshold gives an empty one. For example,
        // 350 / 500 = 0.7, and 83 * 0.7 truncates to filledW = 58.
        float pct = threshold > 0 ? Math.min(1f, (float) rep / threshold) : 0f;
        int filledW = (int)(BAR_W * pct);

        PoseStack pose = ctx.getPoseStack();
        Font font = mc.f_91062_;
        // Both rows are centred inside the width the framework reserves, so the layout matches
        // baseWidth.
        int totalW = baseWidth(ctx);

        pose.m_85836_();
        pose.m_85837_(0, 0, 200);

        // Row 1: icon + tier/phase label
        String label = inTrial ? "Phase: " + trialPhase : "Tier: " + (ctx.isEditing() ? 2 : tier);
        int rowW = ICON_SIZE + PAD + font.m_92895_(label);
        // Centres the icon and label row. For example, totalW = 83 and a row 50 px wide give rowX
        // = 16.
        int rowX = (totalW - rowW) / 2;

        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        ScreenTextures.TAB_ICON_GREED.blit(pose, rowX, 0, 0, ICON_SIZE, ICON_SIZE);
        int labelColor = inTrial ? 0xFFD700 : 0xFFFFFF;
        font.m_92750_(pose, label, rowX + ICON_SIZE + PAD, (ICON_SIZE - font.f_92710_) / 2, labelColor);

        // Row 2: progress bar
        int y = ICON_SIZE + PAD;
        int barX = (totalW - BAR_W) / 2;

        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        RenderSystem.m_157456_(0, VAULT_HUD);
        mc.m_91097_().m_118506_(VAULT_HUD);
        // Draws the background sprite from texture position (1,1), then the fill sprite from (1,7)
        // clipped to filledW, so a partial bar shows its left part.
        GuiComponent.m_93133_(pose, barX, y, 1, 1, BAR_W, BAR_H, 256, 256);
        if (filledW > 0)
            GuiComponent.m_93133_(pose, barX, y, 1, 7, filledW, BAR_H, 256, 256);

        // Text
        y += BAR_H + PAD;
        String text = rep + " / " + threshold;
        int textW = font.m_92895_(text);
        pose.m_85837_(0, 0, 50);
        // The count turns green once reputation reaches the threshold. The text is drawn 50 units
        // further forward, above the bar.
        int color = rep >= threshold ? 0x55FF55 : 0xFFFFFF;
        font.m_92750_(pose, text, barX + (BAR_W - textW) / 2, y, color);
        pose.m_85849_();
    }

    @Override
    protected int baseWidth(ModuleRenderContext ctx) {
        Font font = Minecraft.m_91087_().f_91062_;
        // The width is sized from the sample labels "Tier: 3" and "Phase: 99" and is never
        // narrower than the bar.
        int rowW = ICON_SIZE + PAD + Math.max(font.m_92895_("Tier: 3"), font.m_92895_("Phase: 99"));
        return Math.max(BAR_W, rowW);
    }

    @Override
    protected int baseHeight(ModuleRenderContext ctx) {
        // This sum matches the render layout: the icon row, a gap, the bar, a gap and one text
        // line starting at y = 16 + 2 + 5 + 2 = 25.
        return ICON_SIZE + PAD + BAR_H + PAD + Minecraft.m_91087_().f_91062_.f_92710_;
    }

    public HudPosition getPosition() { return LotusHudConfig.greedRepPos; }
    public void setPosition(HudPosition pos) { LotusHudConfig.greedRepPos = pos; LotusHudConfig.save(); }
    public float getScale() { return LotusHudConfig.greedRepScale; }

    public void resetToDefaultPosition() {
        // The default position is anchored to the bottom-left corner, 5 px right and 40 px up, at
        // scale 1.
        LotusHudConfig.greedRepPos = HudPosition.of(Alignment.Horizontal.LEFT, Alignment.Vertical.BOTTOM, 5, -40);
        LotusHudConfig.greedRepScale = 1.0f;
        LotusHudConfig.save();
    }

    @Override
    public boolean isHidden(ModuleRenderContext ctx) {
        return !LotusHudConfig.greedRepEnabled;
    }

    /**
     * The slider stores its value plus 0.5 as the scale, the same offset the greed coin module
     * uses.
     */
    public java.util.List<ModuleSetting> getSettings() {
        return java.util.List.of(
            new ToggleButtonSetting("enabled", new TextComponent("Enabled"),
                new TextComponent("Show or hide this HUD element entirely."),
                () -> LotusHudConfig.greedRepEnabled ? "On" : "Off",
                () -> { LotusHudConfig.greedRepEnabled = !LotusHudConfig.greedRepEnabled; LotusHudConfig.save(); }),

            new SliderSetting("size", new TextComponent("Size"),
                new TextComponent("Controls the size of this module."),
                () -> new TextComponent("Size"),
                () -> LotusHudConfig.greedRepScale - 0.5f,
                v -> { LotusHudConfig.greedRepScale = v + 0.5f; LotusHudConfig.save(); })
        );
    }
}
