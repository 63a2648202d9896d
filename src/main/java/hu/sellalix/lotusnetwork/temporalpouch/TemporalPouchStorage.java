package hu.sellalix.lotusnetwork.temporalpouch;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Persistent storage for a temporal pouch item.
 *
 * <p>A pouch keeps a set of "slots", each holding <em>one</em> modifier (identified by its registry id), the
 * per-shard <em>duration</em>, and a <em>count</em> of how many shards of that modifier are stacked in this slot.
 * The per-slot cap is supplied by the caller via {@code max}.
 *
 * <p>Storage is stored on the item stack's NBT under {@value #ROOT}.
 *
 * <pre>{@code
 * LotusTemporalPouch: {
 *   Slots: [
 *     { Modifier: "namespace:modifier_a", Duration: 60, Count: 5 },
 *     { Modifier: "namespace:modifier_b", Duration: 38, Count: 50 },
 *     ...
 *   ]
 * }
 * }</pre>
 */
public final class TemporalPouchStorage {

    private static final String ROOT = "LotusTemporalPouch";
    private static final String SLOTS = "Slots";
    private static final String K_MODIFIER = "Modifier";
    private static final String K_DURATION = "Duration";
    private static final String K_COUNT = "Count";

    private TemporalPouchStorage() {}

    /** A single slot of the pouch: one modifier, its per-shard duration and a stack count of shards. */
    public record Entry(ResourceLocation modifier, int duration, int count) {}

    // ---- read ------------------------------------------------------------

    /**
     * Snapshot of every non-empty slot in {@code pouch}, in pool declaration order; ids outside the pool come last,
     * sorted by id.
     */
    public static List<Entry> entries(ItemStack pouch) {
        List<Entry> out = new ArrayList<>();
        try {
            ListTag slots = slotsTag(pouch, false);
            if (slots == null || slots.isEmpty()) return out;
            for (int i = 0; i < slots.size(); i++) {
                CompoundTag e = slots.m_128728_(i);
                String mid = e.m_128461_(K_MODIFIER);
                // Slots with a blank id, an id that fails to parse, or a non-positive count are
                // skipped, so callers only ever see usable slots.
                if (mid.isEmpty()) continue;
                ResourceLocation id = ResourceLocation.m_135820_(mid);
                if (id == null) continue;
                int count = e.m_128451_(K_COUNT);
                if (count <= 0) continue;
                out.add(new Entry(id, e.m_128451_(K_DURATION), count));
            }
        } catch (Throwable ignored) {
            return out;
        }
        // Sort by pool declaration order so the wheel/UI stay stable regardless of how the player added affixes.
        List<ResourceLocation> order = TemporalPool.poolIds();
        // Ids missing from the pool map to Integer.MAX_VALUE, so they tie with each other and fall
        // to the id-string comparison, landing after every pool id.
        out.sort((x, y) -> {
            int ix = order.indexOf(x.modifier());
            int iy = order.indexOf(y.modifier());
            if (ix < 0) ix = Integer.MAX_VALUE;
            if (iy < 0) iy = Integer.MAX_VALUE;
            if (ix != iy) return Integer.compare(ix, iy);
            return x.modifier().toString().compareTo(y.modifier().toString());
        });
        return out;
    }

    /** Stack count stored for {@code id} in {@code pouch}, or 0 if no such slot. */
    public static int count(ItemStack pouch, ResourceLocation id) {
        if (id == null) return 0;
        try {
            ListTag slots = slotsTag(pouch, false);
            if (slots == null) return 0;
            int idx = indexOf(slots, id);
            if (idx < 0) return 0;
            // Negative stored counts read as 0, so a corrupt slot behaves like an absent one.
            return Math.max(0, slots.m_128728_(idx).m_128451_(K_COUNT));
        } catch (Throwable t) { return 0; }
    }

    /** Sum of every slot's count — the total number of shards in the pouch. */
    public static int total(ItemStack pouch) {
        int sum = 0;
        // Counts from entries() are all positive, so the sum never drops because of a bad slot; it
        // can still overflow int past about two billion shards.
        for (Entry e : entries(pouch)) sum += e.count();
        return sum;
    }

    /** True when the pouch stores no affixes. */
    public static boolean isEmpty(ItemStack pouch) {
        // Goes through entries(), so a pouch whose slots all have count 0 or bad ids counts as
        // empty even if NBT is present.
        return total(pouch) <= 0;
    }

    /** Free space left in {@code id}'s slot before hitting {@code max} (without mutating). */
    public static int roomFor(ItemStack pouch, ResourceLocation id, int max) {
        // Example: max 64 with 60 stored gives 4; 70 stored gives 0, never negative.
        return Math.max(0, max - count(pouch, id));
    }

    /** True when {@code id}'s slot is already at {@code max}. */
    public static boolean isSlotFull(ItemStack pouch, ResourceLocation id, int max) {
        return roomFor(pouch, id, max) <= 0;
    }

    // ---- write -----------------------------------------------------------

    /**
     * Add {@code amount} shards of {@code id} carrying {@code duration} seconds per shard, capped at {@code max}.
     *
     * <p>If {@code id}'s slot already exists, {@code amount} is simply added to its count (with the cap applied) and
     * the stored {@code Duration} is only set when it was not set before. Returns the number of shards actually stored.
     */
    public static int add(ItemStack pouch, ResourceLocation id, int duration, int amount, int max) {
        // Rejects empty stacks and non-positive amounts before touching NBT, so nothing is created
        // for a no-op add.
        if (pouch == null || pouch.m_41619_() || id == null || amount <= 0) return 0;
        if (!TemporalPool.contains(id)) return 0; // never persist non-pool affixes
        try {
            // The cap check reads the existing count before the tag is created, so a full slot
            // never causes an empty root tag to be written.
            int room = roomFor(pouch, id, max);
            if (room <= 0) return 0;
            int toAdd = Math.min(room, amount);
            ListTag slots = slotsTag(pouch, true);
            int idx = indexOf(slots, id);
            if (idx < 0) {
                CompoundTag e = new CompoundTag();
                e.m_128359_(K_MODIFIER, id.toString());
                e.m_128405_(K_DURATION, Math.max(0, duration));
                // A new slot starts at the capped amount, e.g. max 50, amount 80 stores 50 and
                // returns 50.
                e.m_128405_(K_COUNT, toAdd);
                slots.add(e);
            } else {
                CompoundTag e = slots.m_128728_(idx);
                // Adds on top of the clamped old count; the sum cannot exceed max because toAdd
                // was bounded by roomFor.
                e.m_128405_(K_COUNT, Math.max(0, e.m_128451_(K_COUNT)) + toAdd);
                // Don't overwrite Duration on existing slots; only fill it in when it is unset.
                if (e.m_128451_(K_DURATION) <= 0 && duration > 0) e.m_128405_(K_DURATION, duration);
            }
            return toAdd;
        } catch (Throwable t) { return 0; }
    }

    /** Take up to {@code amount} shards from {@code id} and return the count actually taken. Empty slots are removed. */
    public static int remove(ItemStack pouch, ResourceLocation id, int amount) {
        if (pouch == null || pouch.m_41619_() || id == null || amount <= 0) return 0;
        try {
            ListTag slots = slotsTag(pouch, false);
            if (slots == null) return 0;
            int idx = indexOf(slots, id);
            if (idx < 0) return 0;
            CompoundTag e = slots.m_128728_(idx);
            int have = Math.max(0, e.m_128451_(K_COUNT));
            // Asking for more than is stored takes only what is there, e.g. have 3, amount 10
            // returns 3.
            int taken = Math.min(have, amount);
            int left = have - taken;
            if (left <= 0) {
                // The slot is dropped once its count reaches 0, so no zero-count slots are left
                // for indexOf to find.
                slots.remove(idx);
                // Removing the last slot deletes the whole root key, so an emptied pouch carries
                // no leftover pouch NBT.
                if (slots.isEmpty()) clear(pouch);
            } else {
                e.m_128405_(K_COUNT, left);
            }
            return taken;
        } catch (Throwable t) { return 0; }
    }

    /** Replace the pouch's contents wholesale. An empty {@code entries} list clears the pouch. */
    public static void overwrite(ItemStack pouch, List<Entry> entries) {
        if (pouch == null || pouch.m_41619_()) return;
        try {
            ListTag slots = new ListTag();
            if (entries != null) {
                for (Entry e : entries) {
                    // Null, zero-count and non-pool entries are dropped, keeping the same rules as
                    // add(); counts are not capped here.
                    if (e == null || e.modifier() == null || e.count() <= 0) continue;
                    if (!TemporalPool.contains(e.modifier())) continue;
                    CompoundTag t = new CompoundTag();
                    t.m_128359_(K_MODIFIER, e.modifier().toString());
                    t.m_128405_(K_DURATION, Math.max(0, e.duration()));
                    t.m_128405_(K_COUNT, e.count());
                    slots.add(t);
                }
            }
            // When nothing valid is left the root key is removed instead of storing an empty list.
            if (slots.isEmpty()) {
                clear(pouch);
                return;
            }
            CompoundTag root = new CompoundTag();
            root.m_128365_(SLOTS, slots);
            // Replaces the whole root compound, discarding any other keys that were under it.
            pouch.m_41784_().m_128365_(ROOT, root);
        } catch (Throwable ignored) { }
    }

    /** Per-shard duration stored for {@code id} in {@code pouch}, or 0 if no such slot. */
    public static int duration(ItemStack pouch, ResourceLocation id) {
        if (id == null) return 0;
        try {
            ListTag slots = slotsTag(pouch, false);
            if (slots == null) return 0;
            int idx = indexOf(slots, id);
            if (idx < 0) return 0;
            // Negative durations read as 0, the same as a missing slot.
            return Math.max(0, slots.m_128728_(idx).m_128451_(K_DURATION));
        } catch (Throwable t) { return 0; }
    }

    // ---- internals -------------------------------------------------------

    /** The slot list of the pouch (NBT type 10 = compound, 9 = list); created on demand when {@code create} is set. */
    private static ListTag slotsTag(ItemStack pouch, boolean create) {
        if (pouch == null) return null;
        // Reads use the existing tag only, so a pure read never attaches a new tag to the stack.
        CompoundTag tag = create ? pouch.m_41784_() : pouch.m_41783_();
        if (tag == null) return null;
        // A root or list of the wrong NBT type is treated as missing on reads and replaced when
        // creating.
        if (!tag.m_128425_(ROOT, 10)) {
            if (!create) return null;
            tag.m_128365_(ROOT, new CompoundTag());
        }
        CompoundTag root = tag.m_128469_(ROOT);
        if (!root.m_128425_(SLOTS, 9)) {
            if (!create) return null;
            root.m_128365_(SLOTS, new ListTag());
        }
        return root.m_128437_(SLOTS, 10);
    }

    private static int indexOf(ListTag slots, ResourceLocation id) {
        if (slots == null || id == null) return -1;
        String target = id.toString();
        for (int i = 0; i < slots.size(); i++) {
            // Returns the first matching slot; duplicate ids after it are never read or updated.
            if (target.equals(slots.m_128728_(i).m_128461_(K_MODIFIER))) return i;
        }
        return -1;
    }

    private static void clear(ItemStack pouch) {
        CompoundTag tag = pouch.m_41783_();
        // Only the pouch root key is removed; other item NBT is kept.
        if (tag != null) tag.m_128473_(ROOT);
    }
}
