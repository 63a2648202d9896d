/*
 * Adds seventeen of this mod's prestige power and expertise skill types to Vault Hunters' skill
 * adapter, each under its own string key. After the adapter's constructor finishes, the injected
 * method views the adapter as a TypeSupplierAdapter and calls register once per type with the key,
 * the class and a no-argument constructor reference. The calls share no state and need no order
 * among themselves, and every key in the list is distinct. A new skill type needs one more
 * register call with a key not already used here.
 */
package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.skill.expertise.AccustomedExpertise;
import hu.sellalix.lotusnetwork.skill.expertise.CardEssenceDiscountExpertise;
import hu.sellalix.lotusnetwork.skill.expertise.CryonicFreezeExpertise;
import hu.sellalix.lotusnetwork.skill.expertise.GreedHunterExpertise;
import hu.sellalix.lotusnetwork.skill.expertise.GreedyAffinityExpertise;
import hu.sellalix.lotusnetwork.skill.expertise.PartySlotExpansionExpertise;
import hu.sellalix.lotusnetwork.skill.expertise.PouchCapacityExpertise;
import hu.sellalix.lotusnetwork.skill.expertise.ToolCapacityExpertise;
import hu.sellalix.lotusnetwork.skill.prestige.BreachingPrestigePower;
import hu.sellalix.lotusnetwork.skill.prestige.CardEssenceDiscountPrestigePower;
import hu.sellalix.lotusnetwork.skill.prestige.FacetedFocusPrestigePower;
import hu.sellalix.lotusnetwork.skill.prestige.GreedyAffinityPrestigePower;
import hu.sellalix.lotusnetwork.skill.prestige.ItemGrantPrestigePower;
import hu.sellalix.lotusnetwork.skill.prestige.LimitlessPotentialPrestigePower;
import hu.sellalix.lotusnetwork.skill.prestige.PartySlotExpansionPrestigePower;
import hu.sellalix.lotusnetwork.skill.prestige.PouchCapacityPrestigePower;
import hu.sellalix.lotusnetwork.skill.prestige.ToolCapacityPrestigePower;

import iskallia.vault.core.data.adapter.basic.TypeSupplierAdapter;
import iskallia.vault.skill.base.Skill;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Registers our skill types on Vault Hunters' {@code Skill.Adapter}. A TAIL injection into its
 * constructor adds our types after Vault's own registrations.
 */
@Mixin(value = Skill.Adapter.class, remap = false)
public class Skill_TypeRegistrationMixin {

    /**
     * Runs on every construction of the adapter, so each new adapter instance gets the same
     * seventeen registrations. The cast goes through Object because the mixin class is unrelated
     * to TypeSupplierAdapter at compile time; at run time this is the adapter instance, and the
     * raw cast is an unchecked conversion to TypeSupplierAdapter<Skill>.
     */
    @Inject(method = "<init>", at = @At("TAIL"), remap = false)
    private void lotusnetwork$registerSkills(CallbackInfo ci) {
        // The constructor has returned; cast self to access register().
        TypeSupplierAdapter<Skill> adapter = (TypeSupplierAdapter) (Object) this;
        // Prestige power types, whose keys end in _power except greedy_affinity; each key string
        // is passed to the adapter exactly as written, so its spelling matters.
        adapter.register("greedy_affinity", GreedyAffinityPrestigePower.class,
                GreedyAffinityPrestigePower::new);
        adapter.register("breaching_power", BreachingPrestigePower.class,
                BreachingPrestigePower::new);
        adapter.register("faceted_focus_power", FacetedFocusPrestigePower.class,
                FacetedFocusPrestigePower::new);
        adapter.register("item_grant_power", ItemGrantPrestigePower.class,
                ItemGrantPrestigePower::new);
        adapter.register("tool_capacity_power", ToolCapacityPrestigePower.class,
                ToolCapacityPrestigePower::new);
        adapter.register("card_essence_discount_power", CardEssenceDiscountPrestigePower.class,
                CardEssenceDiscountPrestigePower::new);
        adapter.register("party_slot_expansion_power", PartySlotExpansionPrestigePower.class,
                PartySlotExpansionPrestigePower::new);
        // Expertise types, keyed with an _expertise suffix; five of them share a base name with a
        // power registered above (party_slot_expansion, greedy_affinity, card_essence_discount,
        // tool_capacity, pouch_capacity), and the suffix is what keeps those keys distinct.
        adapter.register("party_slot_expansion_expertise", PartySlotExpansionExpertise.class,
                PartySlotExpansionExpertise::new);
        adapter.register("greedy_affinity_expertise", GreedyAffinityExpertise.class,
                GreedyAffinityExpertise::new);
        adapter.register("card_essence_discount_expertise", CardEssenceDiscountExpertise.class,
                CardEssenceDiscountExpertise::new);
        adapter.register("tool_capacity_expertise", ToolCapacityExpertise.class,
                ToolCapacityExpertise::new);
        // Powers and expertises are mixed from here on; no call depends on one made before it.
        adapter.register("limitless_potential_power", LimitlessPotentialPrestigePower.class,
                LimitlessPotentialPrestigePower::new);
        adapter.register("accustomed_expertise", AccustomedExpertise.class,
                AccustomedExpertise::new);
        adapter.register("cryonic_freeze_expertise", CryonicFreezeExpertise.class,
                CryonicFreezeExpertise::new);
        adapter.register("greed_hunter_expertise", GreedHunterExpertise.class,
                GreedHunterExpertise::new);
        adapter.register("pouch_capacity_power", PouchCapacityPrestigePower.class,
                PouchCapacityPrestigePower::new);
        adapter.register("pouch_capacity_expertise", PouchCapacityExpertise.class,
                PouchCapacityExpertise::new);
    }
}
