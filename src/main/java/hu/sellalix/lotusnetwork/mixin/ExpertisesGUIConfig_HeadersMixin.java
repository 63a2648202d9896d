package hu.sellalix.lotusnetwork.mixin;

import com.google.gson.annotations.Expose;

import hu.sellalix.lotusnetwork.config.IExpertiseHeaders;

import iskallia.vault.config.ExpertisesGUIConfig;
import iskallia.vault.config.entry.PrestigeHeaderStyle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a {@code headers} field to {@code ExpertisesGUIConfig}, exposed through
 * {@link IExpertiseHeaders}. The field rides on the GUI config's own JSON cycle,
 * and {@code reset} initializes it to an empty array.
 */
@Mixin(value = ExpertisesGUIConfig.class, remap = false)
public class ExpertisesGUIConfig_HeadersMixin implements IExpertiseHeaders {

    @Expose
    private PrestigeHeaderStyle[] headers;

    @Override
    public List<PrestigeHeaderStyle> lotus$expertiseHeaders() {
        // A config loaded without the key leaves the array null, so this falls back to an empty
        // list.
        return headers != null ? Arrays.asList(headers) : Collections.emptyList();
    }

    /**
     * Runs after reset so a default config always serializes an empty headers array instead of
     * omitting it.
     */
    @Inject(method = "reset", at = @At("TAIL"), remap = false)
    private void lotus$initHeaders(CallbackInfo ci) {
        if (headers == null) {
            headers = new PrestigeHeaderStyle[0];
        }
    }
}
