package hu.sellalix.lotusnetwork.temporalpouch;

import iskallia.vault.config.TemporalShardConfig;
import iskallia.vault.core.vault.modifier.registry.VaultModifierRegistry;
import iskallia.vault.core.vault.modifier.spi.VaultModifier;
import iskallia.vault.gear.VaultGearState;
import iskallia.vault.gear.data.AttributeGearData;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.init.ModItems;
import iskallia.vault.item.gear.TemporalShardItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Read-only view over the temporal-shard modifier pool, used to label slots
 * and pick icons. Any failure falls back to an empty or default result.
 */
public final class TemporalPool {
    private TemporalPool() {}

    /** All possible modifier ids, deterministically sorted by their string form. */
    public static List<ResourceLocation> poolIds() {
        try {
            TemporalShardConfig cfg = ModConfigs.TEMPORAL_SHARD;
            if (cfg == null) return Collections.emptyList();
            Set<ResourceLocation> ids = cfg.getAllModifiers();
            if (ids == null || ids.isEmpty()) return Collections.emptyList();
            List<ResourceLocation> out = new ArrayList<>(ids);
            // Sorting by string form keeps the order stable across calls, since the set's own
            // iteration order is not relied on; slot indices built from this list stay consistent.
            out.sort((a, b) -> a.toString().compareTo(b.toString()));
            return out;
        } catch (Throwable t) {
            return Collections.emptyList();
        }
    }

    /**
     * Builds and sorts the full list on every call; the result is 0 when the pool is unavailable.
     */
    public static int size() { return poolIds().size(); }

    public static boolean contains(ResourceLocation id) {
        if (id == null) return false;
        try {
            TemporalShardConfig cfg = ModConfigs.TEMPORAL_SHARD;
            // Checks the unsorted set directly, so membership does not pay for the sort in
            // poolIds().
            return cfg != null
                && cfg.getAllModifiers() != null
                && cfg.getAllModifiers().contains(id);
        } catch (Throwable t) {
            return false;
        }
    }

    public static Optional<VaultModifier<?>> modifier(ResourceLocation id) {
        if (id == null) return Optional.empty();
        try {
            // A null from the registry becomes an empty Optional, so callers never see null.
            VaultModifier<?> m = VaultModifierRegistry.get(id);
            return Optional.ofNullable(m);
        } catch (Throwable t) {
            return Optional.empty();
        }
    }

    /** Display name, falling back to the raw id. */
    public static Component nameComponent(ResourceLocation id) {
        return modifier(id)
            .map(m -> {
                // A throwing getNameComponent is turned into null so the filter below drops it and
                // the raw id fallback is used.
                try { return m.getNameComponent(); }
                catch (Throwable t) { return null; }
            })
            .filter(c -> c != null)
            .orElseGet(() -> new TextComponent(id == null ? "?" : id.toString()));
    }

    /** Sprite for the slot, or empty if the modifier exposes no icon. */
    public static Optional<ResourceLocation> icon(ResourceLocation id) {
        return modifier(id).flatMap(m -> {
            try { return m.getIcon(); }
            catch (Throwable t) { return Optional.empty(); }
        });
    }

    /**
     * Build a display-only temporal shard for the given modifier, with its gear
     * state set to <b>identified</b>. Returns an empty stack on bad input or failure.
     */
    public static ItemStack displayShard(ResourceLocation id, int duration, int count) {
        try {
            // Returns the empty stack for a null id or a count of zero or less.
            if (id == null || count <= 0) return ItemStack.f_41583_;
            // Math.max(1, count) cannot raise anything here, since count is already at least 1.
            ItemStack stack = new ItemStack(ModItems.TEMPORAL_SHARD, Math.max(1, count));
            // A negative duration is clamped to 0, e.g. -5 becomes 0.
            TemporalShardItem.setModifierData(stack, id, Math.max(0, duration));
            AttributeGearData data = AttributeGearData.read(stack);
            // The gear data is read, changed and written back so the state attribute is stored on
            // the stack.
            data.createOrReplaceAttributeValue(ModGearAttributes.STATE, VaultGearState.IDENTIFIED);
            data.write(stack);
            return stack;
        } catch (Throwable t) {
            return ItemStack.f_41583_;
        }
    }
}
