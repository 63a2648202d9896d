/*
 * Draws a vault time string, cut from the tab-list display name of whatever m_91288_ returns, as a
 * HUD module whose position, scale and visibility live in LotusHudConfig. renderModule draws only
 * when VaultHelperGate allows it and either m_5833_ holds for f_91074_ or the HUD editor is open.
 * The accessors read the shared config fields, and every setter writes its field and then saves
 * the whole config.
 */
package hu.sellalix.lotusnetwork.client.hud;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.client.render.HudPosition;
import iskallia.vault.client.render.hud.module.AbstractHudModule;
import iskallia.vault.client.render.hud.module.context.ModuleRenderContext;
import iskallia.vault.client.render.hud.module.settings.ModuleSetting;
import iskallia.vault.client.render.hud.module.settings.SliderSetting;
import iskallia.vault.client.render.hud.module.settings.ToggleButtonSetting;
import iskallia.vault.util.Alignment;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class SpectatorVaultTimerHudModule extends AbstractHudModule<ModuleRenderContext> {

    public SpectatorVaultTimerHudModule() {
        super("spectator_vault_timer", "Spectator Vault Timer",
                "Shows vault timer when spectating.");
        // load always leaves this position non-null, so only the first instance triggers a read.
        if (LotusHudConfig.spectatorTimerPos == null)
            LotusHudConfig.load();
    }

    /**
     * Returns null when m_91288_ is absent or is f_91074_ itself, when there is no connection
     * object or tab entry, or when the marker is missing. For example, a name like "Player (Vault
     * | 12:34 )" gives "12:34", and a marker with no closing bracket gives null.
     */
    private static String getTimeFromTab() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91288_() == null || mc.m_91288_() == mc.f_91074_) return null;
        if (mc.m_91403_() == null) return null;
        PlayerInfo info = mc.m_91403_().m_104949_(mc.m_91288_().m_142081_());
        if (info == null) return null;
        Component displayName = info.m_105342_();
        if (displayName == null) return null;
        String tab = displayName.getString();
        // tab name contains "(Vault | TIME)"
        int vaultIdx = tab.indexOf("(Vault | ");
        if (vaultIdx < 0) return null;
        int start = vaultIdx + "(Vault | ".length();
        int end = tab.indexOf(")", start);
        if (end < 0) return null;
        return tab.substring(start, end).trim();
    }

    @Override
    protected void renderModule(ModuleRenderContext context) {
        if (!VaultHelperGate.isClientAllowed()) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        if (!mc.f_91074_.m_5833_() && !context.isEditing()) return;

        // The editor always shows the fixed sample, so the box can be placed even when no tab time
        // is available.
        String text = context.isEditing() ? "25:00" : getTimeFromTab();
        if (text == null && !context.isEditing()) return;
        if (text == null) text = "25:00";

        PoseStack ps = context.getPoseStack();
        Font font = mc.f_91062_;
        int textW = font.m_92895_(text);
        int boxW = baseWidth(context);

        ps.m_85836_();
        // raise Z so the timer is drawn on top
        ps.m_85837_(0, 0, 200);
        // Integer division centres the text in the box: a box of 40 and text of 30 start it at x
        // 5, and text wider than the box gets a negative start.
        font.m_92750_(ps, text, (boxW - textW) / 2, 0, 0xFFFFFF);
        ps.m_85849_();
    }

    @Override
    protected int baseWidth(ModuleRenderContext context) {
        // The width comes from the sample "99:99" plus 8 pixels, so the box stays the same size as
        // the time changes.
        return Minecraft.m_91087_().f_91062_.m_92895_("99:99") + 8;
    }

    @Override
    protected int baseHeight(ModuleRenderContext context) {
        return Minecraft.m_91087_().f_91062_.f_92710_;
    }

    public HudPosition getPosition() { return LotusHudConfig.spectatorTimerPos; }
    public void setPosition(HudPosition p) { LotusHudConfig.spectatorTimerPos = p; LotusHudConfig.save(); }
    public float getScale() { return LotusHudConfig.spectatorTimerScale; }

    public void resetToDefaultPosition() {
        LotusHudConfig.spectatorTimerPos   = HudPosition.of(Alignment.Horizontal.CENTER, Alignment.Vertical.TOP, 0f, 10f);
        LotusHudConfig.spectatorTimerScale = 1.0f;
        LotusHudConfig.save();
    }

    @Override public boolean isHidden(ModuleRenderContext context) { return !LotusHudConfig.spectatorTimerEnabled; }

    public List<ModuleSetting> getSettings() {
        // The slider works with an offset: it shows the scale minus 0.5 and stores its value plus
        // 0.5, so a scale of 1.0 reads as 0.5, and a slider value of 0.25 gives a scale of 0.75.
        return List.of(
            new ToggleButtonSetting("enabled", new TextComponent("Enabled"), new TextComponent("Show or hide this HUD element entirely."),
                () -> LotusHudConfig.spectatorTimerEnabled ? "On" : "Off",
                () -> { LotusHudConfig.spectatorTimerEnabled = !LotusHudConfig.spectatorTimerEnabled; LotusHudConfig.save(); }
            ),
            new SliderSetting("size", new TextComponent("Size"), new TextComponent("Controls the size of this module."),
                () -> new TextComponent("Size"),
                () -> LotusHudConfig.spectatorTimerScale - 0.5f,
                v -> { LotusHudConfig.spectatorTimerScale = v + 0.5f; LotusHudConfig.save(); }
            )
        );
    }
}
