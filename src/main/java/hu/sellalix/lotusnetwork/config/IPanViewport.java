package hu.sellalix.lotusnetwork.config;

import java.awt.Rectangle;

import net.minecraft.world.phys.Vec2;

/**
 * Reads a scrollable view's current pan transform, for hit-testing.
 */
public interface IPanViewport {

    /** Render-time scale. */
    float lotus$viewportScale();

    /** Render-time pan translation. */
    Vec2 lotus$viewportTranslation();

    /** The bounds the view is drawn relative to. */
    Rectangle lotus$bounds();
}
