package hu.sellalix.lotusnetwork.config;

import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.tree.SkillTree;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Registry of extra expertise prerequisites: for an expertise id, another skill
 * (and tier of it) that must be reached before the expertise is available.
 */
public final class ExpertisePrerequisiteRegistry {

    /** One node's extra prerequisite. */
    public static final class Entry {
        /** The prerequisite skill id in the same tree. */
        public final String requires;
        /** The tier required of {@link #requires}. */
        public final int tier;

        Entry(String requires, int tier) {
            this.requires = requires;
            this.tier = tier;
        }
    }

    private static final Map<String, Entry> MAP = new HashMap<>();

    private ExpertisePrerequisiteRegistry() {}

    public static void register(String expertiseId, String requires, int tier) {
        // An entry with no prerequisite id is never stored; a repeat id replaces the earlier
        // entry.
        if (expertiseId == null || requires == null || requires.isEmpty()) return;
        MAP.put(expertiseId, new Entry(requires, tier));
    }

    public static Entry get(String expertiseId) {
        return expertiseId == null ? null : MAP.get(expertiseId);
    }

    /**
     * True iff {@code expertiseId} declares an extra prerequisite that {@code tree}
     * does not yet satisfy.
     *
     * <p>The required id may name a {@code TieredSkill} node itself, or a tier whose
     * parent is a {@code TieredSkill} node. Both are resolved to the node id, and the
     * player's unmodified tier of that node is compared with the required tier.
     */
    public static boolean isLockedFor(String expertiseId, SkillTree tree) {
        if (expertiseId == null || tree == null) return false;
        Entry entry = MAP.get(expertiseId);
        if (entry == null) return false;

        Optional<Skill> req = tree.getForId(entry.requires);
        // An unknown prerequisite id leaves the expertise unlocked instead of locking it
        // permanently.
        if (req.isEmpty()) return false;     // prerequisite id unresolvable - show nothing rather than hard-lock
        Skill reqSkill = req.get();

        // The prerequisite node, and the tier we need of it.
        String reqNodeId;
        int requiredTier;
        if (reqSkill instanceof TieredSkill node) {
            // The id names a tiered node directly.
            reqNodeId = node.getId();
            // A tier of 0 or below counts as needing tier 1.
            requiredTier = entry.tier > 0 ? entry.tier : 1;
        } else {
            Skill parent = reqSkill.getParent();
            if (parent instanceof TieredSkill ts) {
                // The id names a tier of a node: the node is its parent, and the tier
                // we need is the one this id names.
                reqNodeId = ts.getId();
                // Here the required tier comes from the id's place in the parent, and entry.tier
                // is ignored.
                requiredTier = ts.getTierOf(entry.requires);
            } else {
                // A plain node with no tier parent (defaulting a 0 to 1, and treating
                // "unlocked" as tier 1).
                reqNodeId = entry.requires;
                requiredTier = Math.max(1, entry.tier);
            }
        }

        // A node that cannot be found counts as tier 0, so it locks against any required tier of 1
        // or more.
        int have = 0;
        Optional<Skill> playerNode = tree.getForId(reqNodeId);
        if (playerNode.isPresent()) {
            Skill pn = playerNode.get();
            // The unmodified tier is compared, so bonuses from other sources do not meet the
            // requirement.
            have = pn instanceof TieredSkill pt ? pt.getUnmodifiedTier() : (pn.isUnlocked() ? 1 : 0);
        }
        return have < requiredTier;
    }
}
