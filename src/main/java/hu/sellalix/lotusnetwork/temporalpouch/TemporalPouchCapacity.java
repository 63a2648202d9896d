package hu.sellalix.lotusnetwork.temporalpouch;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import net.minecraft.world.entity.player.Player;

/**
 * Resolves the per-(player, modifier) cap. Currently this is a flat value
 * sourced from {@link TemporalPouchConfig}; the prestige multiplier always
 * returns {@code 1} (i.e. the base cap).
 */
public final class TemporalPouchCapacity {
    private TemporalPouchCapacity() {}

    /** Configured per-modifier cap, no prestige applied. */
    public static int baseMaxPerSlot() {
        return TemporalPouchConfig.maxPerSlot();
    }

    /** Active prestige multiplier. Always {@code 1}. */
    public static int prestigeMultiplier(Player player) {
        if (player == null) return 1;
        if (!VaultHelperGate.isAllowedHere()) return 1;
        return 1;
    }

    /** Effective max per modifier slot for {@code player}. Capped to {@link TemporalPouchConfig#HARD_MAX_PER_SLOT}. */
    public static int effectiveMaxPerSlot(Player player) {
        // A multiplier below 1 is raised to 1, so the result is never less than the base cap.
        int mult = Math.max(1, prestigeMultiplier(player));
        // The multiply is done in long so a large multiplier cannot overflow int before the
        // ceiling is applied.
        long v = (long) baseMaxPerSlot() * mult;
        // Example: a base of 8 times 1 gives 8; a product of 600 would be cut down to 512.
        return (int) Math.min(v, TemporalPouchConfig.HARD_MAX_PER_SLOT);
    }
}
