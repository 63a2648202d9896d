package hu.sellalix.lotusnetwork.mixin;

import com.google.gson.JsonObject;

import hu.sellalix.lotusnetwork.config.ExpertisePrerequisiteRegistry;
import hu.sellalix.lotusnetwork.config.IExpertisePrerequisite;

import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.skill.base.TieredSkill;

import java.util.Optional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds {@code "prerequisite"} + {@code "prerequisiteTier"} to every tiered skill's JSON and registers
 * them in {@link ExpertisePrerequisiteRegistry}.
 *
 * {@code canLearn(ctx)} is gated on the player's rank in the required node: the skill walks
 * {@code getParent()} up to its root, resolves the required id there via {@code getForId}, finds the
 * owning tiered node and compares its tier with the required tier. Skills without the key are
 * untouched (canLearn falls through to the original).
 */
@Mixin(value = TieredSkill.class, remap = false)
public class TieredSkill_PrerequisiteMixin implements IExpertisePrerequisite {

    /**
     * Null or empty means the skill has no prerequisite and canLearn is left untouched.
     */
    @Unique private String lotus$prereqId = null;
    @Unique private int lotus$prereqTier = 0;

    @Override public String lotus$prerequisite() { return lotus$prereqId; }
    @Override public int lotus$prerequisiteTier() { return lotus$prereqTier; }

    @Inject(method = "readJson", at = @At("TAIL"), remap = false)
    private void lotus$readPrerequisite(JsonObject json, CallbackInfo ci) {
        if (json.has("prerequisite") && !json.get("prerequisite").isJsonNull()) {
            // If the prerequisite key is absent or JSON null, the field is reset, so re-reading a
            // skill clears an earlier value.
            lotus$prereqId = json.get("prerequisite").getAsString();
        } else {
            lotus$prereqId = null;
        }
        // A missing tier reads as 0; canLearn then treats that as tier 1 or uses the tier block's
        // own position.
        lotus$prereqTier = (json.has("prerequisiteTier") && !json.get("prerequisiteTier").isJsonNull())
                ? json.get("prerequisiteTier").getAsInt() : 0;
        // Populate the registry so canLearn can consult it.
        String myId = ((Skill) (Object) this).getId();
        if (lotus$prereqId != null && !lotus$prereqId.isEmpty()) {
            // Skills without a prerequisite are never registered, so stale registry entries from
            // earlier reads are not removed here.
            ExpertisePrerequisiteRegistry.register(myId, lotus$prereqId, lotus$prereqTier);
        }
    }

    @Inject(method = "writeJson", at = @At("RETURN"), remap = false)
    private void lotus$writePrerequisite(CallbackInfoReturnable<Optional<JsonObject>> cir) {
        // Write the prerequisite back into the serialized JSON so it survives a round-trip.
        Optional<JsonObject> opt = cir.getReturnValue();
        if (opt == null || !opt.isPresent()) return;
        if (lotus$prereqId == null || lotus$prereqId.isEmpty()) return;
        JsonObject obj = opt.get();
        obj.addProperty("prerequisite", lotus$prereqId);
        // A tier of 0 is left out, so reading the JSON back gives 0 again.
        if (lotus$prereqTier > 0) obj.addProperty("prerequisiteTier", lotus$prereqTier);
    }

    @Inject(method = "canLearn(Liskallia/vault/skill/base/SkillContext;)Z", at = @At("HEAD"), cancellable = true, remap = false)
    private void lotus$gateByPrerequisite(SkillContext context, CallbackInfoReturnable<Boolean> cir) {
        Skill self = (Skill) (Object) this;
        String id = self.getId();
        if (id == null) return;

        ExpertisePrerequisiteRegistry.Entry entry = ExpertisePrerequisiteRegistry.get(id);
        if (entry == null) return; // no prerequisite → behave exactly like base

        // Walk to the shared root so getForId resolves the requires id (relative to the root).
        Skill root = self;
        while (root.getParent() != null) root = root.getParent();

        // Ids are looked up from the root, so a prerequisite may sit in any branch of the same
        // tree.
        Optional<Skill> req = root.getForId(entry.requires);
        // A prerequisite id that cannot be found leaves the skill learnable instead of locking it
        // for good.
        if (req.isEmpty()) return; // requires not found in tree → don't hard-lock (avoid stranding)

        // Identify the NODE that owns the requires tier. If it's a tier block (sibling case) we test that
        // node's id; otherwise the requires is itself a tier node and its id is the test id.
        Skill reqSkill = req.get();
        String reqNodeId;
        int requiredTier;
        if (reqSkill instanceof TieredSkill node) {
            reqNodeId = node.getId();
            requiredTier = entry.tier > 0 ? entry.tier : 1;
        } else {
            Skill parent = reqSkill.getParent();
            if (parent instanceof TieredSkill ts) {
                // requires is a child tier of a tiered node
                reqNodeId = ts.getId();
                // For a child tier block, the required tier is that block's position within its
                // parent; the JSON tier is ignored.
                requiredTier = ts.getTierOf(entry.requires);
            } else {
                // orphan tier; best-effort against its own id
                reqNodeId = entry.requires;
                requiredTier = Math.max(1, entry.tier);
            }
        }

        int have = 0;
        Optional<Skill> playerNode = root.getForId(reqNodeId);
        if (playerNode.isPresent()) {
            Skill pn = playerNode.get();
            // A tiered node counts its unmodified tier, so bonus tiers do not satisfy a
            // prerequisite; other skills count as 1 once unlocked.
            have = (pn instanceof TieredSkill pt)
                    ? pt.getUnmodifiedTier()
                    : (pn.isUnlocked() ? 1 : 0);
        }

        // If the player's node is not found, have stays 0 and the skill is locked.
        boolean lock = have < requiredTier;
        // Reject the unlock when the prerequisite isn't met; otherwise leave the original result.
        if (lock) cir.setReturnValue(false);
    }

}
