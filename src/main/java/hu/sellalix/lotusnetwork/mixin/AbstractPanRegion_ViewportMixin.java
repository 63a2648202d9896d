package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.config.IPanViewport;

import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractPanRegion;

import java.awt.Rectangle;

import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * {@code AbstractPanRegion} stores its pan viewport in {@code protected float viewportScale}
 * and {@code protected Vec2 viewportTranslation} with a public {@code getBounds()}.
 * Shadowing them here lets this carry {@link IPanViewport}, so they can be read
 * without reflection.
 */
@Mixin(value = AbstractPanRegion.class, remap = false)
public abstract class AbstractPanRegion_ViewportMixin implements IPanViewport {

    @Shadow
    protected float viewportScale;

    @Shadow
    protected Vec2 viewportTranslation;

    @Shadow
    public abstract Rectangle getBounds();

    /**
     * Returns the live field, so reads see whatever scale the region currently holds.
     */
    @Override
    public float lotus$viewportScale() {
        return this.viewportScale;
    }

    @Override
    public Vec2 lotus$viewportTranslation() {
        // Returns the shadowed reference itself; callers sharing it see later reassignments only
        // by calling again.
        return this.viewportTranslation;
    }

    @Override
    public Rectangle lotus$bounds() {
        // Delegates to the target's public getBounds, so any override in a subclass still applies.
        return this.getBounds();
    }
}
