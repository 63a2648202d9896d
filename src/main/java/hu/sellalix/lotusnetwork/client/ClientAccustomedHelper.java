/*
 * Reads the client's expertise tree through reflection and sums the vault experience percentage of
 * each unlocked node whose class simple name is AccustomedExpertise. getClientBonus returns 0 when
 * VaultHelperGate blocks it or when anything fails, and apply uses that bonus to scale an
 * experience amount.
 */
package hu.sellalix.lotusnetwork.client;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.client.data.ClientExpertiseData;
import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.tree.ExpertiseTree;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Client-side lookup of the vault experience bonus granted by unlocked
 * Accustomed expertise nodes.
 */
public final class ClientAccustomedHelper {

    private ClientAccustomedHelper() {}

    /**
     * Cached after the first lookup so later calls skip getDeclaredField and setAccessible.
     */
    private static Field EXPERTISES_FIELD;

    public static float getClientBonus() {
        if (VaultHelperGate.isBlockedHere()) return 0f;
        try {
            // The expertise tree is held in a non-public static field, so it is read reflectively.
            if (EXPERTISES_FIELD == null) {
                EXPERTISES_FIELD = ClientExpertiseData.class.getDeclaredField("EXPERTISES");
                EXPERTISES_FIELD.setAccessible(true);
            }
            ExpertiseTree tree = (ExpertiseTree) EXPERTISES_FIELD.get(null);
            if (tree == null) return 0f;
            float total = 0f;
            for (Skill s : tree.getAll(Skill.class, iskallia.vault.skill.base.Skill::isUnlocked)) {
                if (!"AccustomedExpertise".equals(s.getClass().getSimpleName())) continue;
                try {
                    Method m = s.getClass().getMethod("getIncreasedVaultExpPercentage");
                    // A node whose getter is missing or fails is skipped without losing the
                    // running total.
                    total += (Float) m.invoke(s);
                } catch (Exception ignored) {}
            }
            // Clamps a negative sum to 0.
            return Math.max(0f, total);
        } catch (Throwable ignored) {
            return 0f;
        }
    }

    public static int apply(int experience) {
        float bonus = getClientBonus();
        // Returns the input unchanged when there is no bonus or the experience is zero or
        // negative.
        if (bonus <= 0f || experience <= 0) return experience;
        // For example, a bonus of 0.25 with 100 experience gives round(100 * 1.25) = 125.
        return Math.round(experience * (1f + bonus));
    }
}
