/*
 * Adds a Lotus section to the generic tab of the Vault accessibility screen, with two toggles for
 * the totem and nova render flags in ParticleReductionConfig, the same flags the totem renderer
 * and nova particle mixins read. Each toggle reads its flag through a getter lambda and, on
 * change, writes the flag and saves the config.
 */
package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.config.ParticleReductionConfig;

import iskallia.vault.client.gui.screen.accessibility.VaultAccessibilityScreen;
import iskallia.vault.client.gui.screen.custom.TabbedScreen;
import iskallia.vault.client.gui.screen.custom.component.UILabel;
import iskallia.vault.client.gui.screen.custom.component.UISpacer;
import iskallia.vault.client.gui.screen.custom.component.UIToggle;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = VaultAccessibilityScreen.class, remap = false)
public abstract class VaultAccessibilityScreen_LotusOptionsMixin extends TabbedScreen {
    /**
     * Never run; it exists only so this class can extend TabbedScreen and call addComponent from
     * the injected method.
     */
    private VaultAccessibilityScreen_LotusOptionsMixin(Component title, Screen lastScreen, int panelWidth,
                                                       int panelHeight) {
        super(title, lastScreen, panelWidth, panelHeight);
    }

    /**
     * Runs at the end of buildGenericTab, so the spacer, label and toggles come after the tab's
     * own components.
     */
    @Inject(method = "buildGenericTab", at = @At("TAIL"), remap = false)
    private void vh$addLotusToggles(CallbackInfo ci) {
        addComponent(UISpacer.small());
        addComponent(UILabel.section("Lotus"));

        addComponent(UIToggle.builder("Disable Totem Effects")
                .value(() -> ParticleReductionConfig.get().disableTotemEffects,
                        v -> {
                            ParticleReductionConfig.get().disableTotemEffects = v;
                            // Saving on every flip keeps the stored config in step with the
                            // toggle, with no separate confirm step.
                            ParticleReductionConfig.save();
                        })
                .tooltip("Lotus: hides the Vault Totem glow, laser beams and glyph ring (the renderer, not the particles). Pairs with the vanilla 'Totem Particles' option above.")
                .build());

        addComponent(UIToggle.builder("Disable Nova Effects")
                .value(() -> ParticleReductionConfig.get().disableNovaEffects,
                        v -> {
                            ParticleReductionConfig.get().disableNovaEffects = v;
                            ParticleReductionConfig.save();
                        })
                .tooltip("Lotus: hides all Nova ability visuals (frost / poison / speed), from any source.")
                .build());
    }
}
