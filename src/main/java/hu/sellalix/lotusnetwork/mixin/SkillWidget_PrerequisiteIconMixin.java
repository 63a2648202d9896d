package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.config.ExpertisePrerequisiteRegistry;

import iskallia.vault.client.gui.screen.player.legacy.widget.SkillWidget;
import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.tree.SkillTree;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Shows the "lock" icon on an expertise tile whose prerequisite isn't met.
 *
 * The widget's {@code locked} field is set after construction and again after every
 * {@code resetLocked()}, so the lock is re-applied whenever the widget recomputes it.
 */
@Mixin(value = SkillWidget.class, remap = false)
public abstract class SkillWidget_PrerequisiteIconMixin {
    @Shadow TieredSkill skill;
    @Shadow @Final protected SkillTree skillTree;
    @Shadow boolean locked;

    /**
     * The field is computed in the constructor, so the gate must run after it finishes.
     */
    @Inject(method = "<init>", at = @At("TAIL"), remap = false)
    private void lotus$lockIconOnInit(CallbackInfo ci) {
        lotus$applyPrerequisiteLock();
    }

    /**
     * resetLocked recomputes the field from scratch, which would otherwise drop the prerequisite
     * lock.
     */
    @Inject(method = "resetLocked", at = @At("TAIL"), remap = false)
    private void lotus$lockIconOnReset(CallbackInfo ci) {
        lotus$applyPrerequisiteLock();
    }

    private void lotus$applyPrerequisiteLock() {
        // Only turns locks on; a tree that is not yet attached leaves the widget as Vault computed
        // it.
        if (locked || skill == null || skillTree == null) return;
        if (ExpertisePrerequisiteRegistry.isLockedFor(skill.getId(), skillTree)) {
            locked = true;
        }
    }
}
