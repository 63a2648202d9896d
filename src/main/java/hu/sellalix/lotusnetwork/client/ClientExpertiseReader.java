package hu.sellalix.lotusnetwork.client;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.client.data.ClientExpertiseData;
import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.tree.ExpertiseTree;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Sums the named getter across every unlocked expertise node of the given
 * simple class name, using the client's expertise data.
 */
public final class ClientExpertiseReader {

    private ClientExpertiseReader() {}

    /**
     * Cached separately from the copy in ClientAccustomedHelper, so each class does its own
     * reflective lookup once.
     */
    private static Field EXPERTISES_FIELD;

    /**
     * Returns 0 when gated, when the tree is absent, or on any failure; the result is never
     * negative.
     */
    public static int sumInt(String simpleClassName, String getter) {
        if (VaultHelperGate.isBlockedHere()) return 0;
        try {
            // The expertise tree is held in a non-public static field, so it is read reflectively.
            if (EXPERTISES_FIELD == null) {
                EXPERTISES_FIELD = ClientExpertiseData.class.getDeclaredField("EXPERTISES");
                EXPERTISES_FIELD.setAccessible(true);
            }
            ExpertiseTree tree = (ExpertiseTree) EXPERTISES_FIELD.get(null);
            if (tree == null) return 0;
            int total = 0;
            for (Skill s : tree.getAll(Skill.class, iskallia.vault.skill.base.Skill::isUnlocked)) {
                if (!simpleClassName.equals(s.getClass().getSimpleName())) continue;
                try {
                    Method m = s.getClass().getMethod(getter);
                    // Any Number return is truncated to int, so fractional values like 2.7 add 2.
                    total += ((Number) m.invoke(s)).intValue();
                } catch (Exception ignored) {}
            }
            // Clamped at 0 so negative node values cannot produce a negative total.
            return Math.max(0, total);
        } catch (Throwable ignored) {
            return 0;
        }
    }
}
