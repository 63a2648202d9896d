package hu.sellalix.lotusnetwork.mixin.geckolib;

import hu.sellalix.lotusnetwork.util.IPerEntitySeek;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import software.bernie.geckolib3.core.manager.AnimationData;

/**
 * Gives every {@link AnimationData} (i.e. every entity/model animation state) its own private
 * animation seek clock - see {@link IPerEntitySeek} and
 * {@link AnimatedGeoModel_SeekTimeFlickerFixMixin} for how it is advanced and used.
 */
@Mixin(value = AnimationData.class, remap = false)
public class AnimationData_PerEntitySeekMixin implements IPerEntitySeek {

    /**
     * Seek in ticks, starting at 0 for every new animation data, so clocks are never shared
     * between entities.
     */
    @Unique private double lotus$seek = 0.0D;
    /**
     * Real time in ticks at the last update, only meaningful once the init flag is true.
     */
    @Unique private double lotus$lastReal = 0.0D;
    /**
     * False until the first frame, which sets the reference time instead of adding a delta.
     */
    @Unique private boolean lotus$init = false;

    @Override public double lotus$getSeek() { return this.lotus$seek; }
    @Override public void lotus$setSeek(double seek) { this.lotus$seek = seek; }
    @Override public double lotus$getLastReal() { return this.lotus$lastReal; }
    @Override public void lotus$setLastReal(double lastReal) { this.lotus$lastReal = lastReal; }
    @Override public boolean lotus$isInit() { return this.lotus$init; }
    @Override public void lotus$setInit(boolean init) { this.lotus$init = init; }
}
