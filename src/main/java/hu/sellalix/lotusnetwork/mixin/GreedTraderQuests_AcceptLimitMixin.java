package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.client.gui.screen.GreedTraderScreen;
import iskallia.vault.greed.GreedQuestSlot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Lets the Greed Hunter expertise raise how many quests a player can accept at a
 * Greed Trader. The limit is 1 plus the summed {@code getExtraQuests} of the client's
 * unlocked {@code GreedHunterExpertise} entries, read through
 * {@link hu.sellalix.lotusnetwork.client.ClientExpertiseReader}.
 */
@Mixin(value = GreedTraderScreen.Quests.class, remap = false)
public abstract class GreedTraderQuests_AcceptLimitMixin {

    /**
     * Accept-button check: replaces {@code anyMatch} with "count of active stacks &gt;= limit",
     * so further quests can be accepted until the limit is reached.
     */
    @Redirect(method = "updateDetail",
              at = @At(value = "INVOKE", target = "Ljava/util/stream/Stream;anyMatch(Ljava/util/function/Predicate;)Z"),
              remap = false)
    private boolean lotus$acceptUpToLimit(java.util.stream.Stream stream, java.util.function.Predicate pred) {
        // Counts every active match instead of stopping at the first, so the result can be
        // compared with a limit above 1.
        long active = stream.filter(pred).count();
        // Blocked servers get the original anyMatch behaviour: blocked once one quest is active.
        if (VaultHelperGate.isBlockedHere()) return active >= 1;
        // With no Greed Hunter expertise the sum is 0 and the limit stays at 1; two extra quests
        // give a limit of 3.
        int limit = 1 + hu.sellalix.lotusnetwork.client.ClientExpertiseReader
            .sumInt("GreedHunterExpertise", "getExtraQuests");
        return active >= limit;
    }

    /**
     * Quest list row label: overrides
     * {@link iskallia.vault.config.greed.GreedQuestEntry#getDisplayName()} so that every active
     * quest shows the '»' marker. The client greed data is scanned for any active slot with
     * a matching quest ID.
     */
    @Redirect(method = "buildContent",
              at = @At(value = "INVOKE", target = "Liskallia/vault/config/greed/GreedQuestEntry;getDisplayName()Ljava/lang/String;"),
              remap = false)
    private String lotus$markActiveName(iskallia.vault.config.greed.GreedQuestEntry entry) {
        String name = entry.getDisplayName();
        if (name == null) return null;
        if (VaultHelperGate.isBlockedHere()) return name;
        String id = entry.getId();
        if (id != null) {
            for (GreedQuestSlot slot : iskallia.vault.client.data.ClientGreedTreeData.getQuestSlots()) {
                // Marked when any active slot holds this quest, not only the first one.
                if (slot.isActive() && id.equals(slot.getQuestId())) return "» " + name;
            }
        }
        return name;
    }

    /** Only the first active quest slot is reported as active to the list builder. */
    @Redirect(method = "buildContent",
              at = @At(value = "INVOKE", target = "Liskallia/vault/greed/GreedQuestSlot;isActive()Z"),
              remap = false)
    private boolean lotus$showExtraActiveInList(GreedQuestSlot slot) {
        if (VaultHelperGate.isBlockedHere()) return slot.isActive();
        if (!slot.isActive()) return false;
        // Only the first active slot reports active here, so the list builder treats one quest as
        // the current one while the others show through the name marker.
        GreedQuestSlot first = iskallia.vault.client.data.ClientGreedTreeData.getQuestSlots().stream()
                .filter(GreedQuestSlot::isActive).findFirst().orElse(null);
        // Identity comparison: the slot must be the same instance as the first active one in the
        // client data.
        return slot == first;
    }

    /**
     * Quest list sort: overrides {@link java.util.List#sort} so every active quest floats to
     * the top of the list, then the original comparator decides within each block.
     * {@code Boolean.compare(b.isActive(), a.isActive())} gives descending order (true first).
     */
    @Redirect(method = "buildContent",
              at = @At(value = "INVOKE", target = "Ljava/util/List;sort(Ljava/util/Comparator;)V"),
              remap = false)
    private void lotus$activeQuestsFirst(java.util.List list, java.util.Comparator original) {
        if (VaultHelperGate.isBlockedHere()) {
            list.sort(original);
            return;
        }
        // Assumes the sorted list holds GreedQuestSlot elements; the original comparator only
        // breaks ties within the active and inactive blocks.
        java.util.Comparator activeFirst = (java.util.Comparator<GreedQuestSlot>)
                (a, b) -> Boolean.compare(b.isActive(), a.isActive());
        list.sort(activeFirst.thenComparing(original));
    }
}
