package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.config.ExpertisePrerequisiteRegistry;

import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.SkillDialog;
import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.tree.SkillTree;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Greys out (locks) an expertise tile in the tree GUI whose prerequisite isn't owned yet.
 *
 * A RETURN inject on {@code SkillDialog.isSkillLocked()} ORs our prerequisite gate into the
 * original answer. {@code skillGroup} is shadowed so we can read the tile's id.
 */
@Mixin(value = SkillDialog.class, remap = false)
public abstract class SkillDialog_PrerequisiteGuiMixin {
    /**
     * Null before the dialog has a selected tile; the inject then leaves the original answer
     * alone.
     */
    @Shadow protected TieredSkill skillGroup;
    @Shadow @Final protected SkillTree skillTree;

    @Inject(method = "isSkillLocked", at = @At("RETURN"), cancellable = true, remap = false)
    private void lotus$gatePrerequisiteInGui(CallbackInfoReturnable<Boolean> cir) {
        // An already-locked answer is kept, so this gate can only add locks, never remove them.
        if (cir.getReturnValueZ() || skillGroup == null) return;
        // The registry is consulted on every call, so the tile unlocks as soon as the prerequisite
        // tier is owned.
        if (ExpertisePrerequisiteRegistry.isLockedFor(skillGroup.getId(), skillTree)) {
            cir.setReturnValue(true);
        }
    }
}
