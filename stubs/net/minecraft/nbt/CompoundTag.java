// Stand-in for Minecraft 1.18.2: a compound NBT value, a map from keys to tags. Not the real code.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    /**
     * Keeps insertion order here; Minecraft's compound uses a HashMap, so its key order differs.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte m_7060_() { return TAG_COMPOUND; }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    /** getAllKeys */
    public Set<String> m_128431_() { return tags.keySet(); }

    /** isEmpty */
    public boolean m_128456_() { return tags.isEmpty(); }

    /** put */
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    /** putInt, putLong, putBoolean, putByte */
    public void m_128405_(String key, int v) { put(key, Tag.TAG_INT, v); }
    public void m_128356_(String key, long v) { put(key, Tag.TAG_LONG, v); }
    public void m_128379_(String key, boolean v) { put(key, Tag.TAG_BYTE, (byte) (v ? 1 : 0)); }
    public void m_128344_(String key, byte v) { put(key, Tag.TAG_BYTE, v); }

    private void put(String key, byte id, Number v) { tags.put(key, new NumericTag(id, v)); }

    /** putString */
    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); }

    /** putIntArray */
    public void m_128385_(String key, int[] v) { tags.put(key, new IntArrayTag(v)); }

    /** putUUID: stored as an int array of 4 */
    public void m_128362_(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        m_128385_(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    /** hasUUID */
    public boolean m_128403_(String key) {
        return tags.get(key) instanceof IntArrayTag a && a.m_128648_().length == 4;
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        // A missing or short array fails here with ArrayIndexOutOfBoundsException, and extra ints
        // are ignored; Minecraft throws IllegalArgumentException unless the tag is an int array of
        // exactly 4.
        int[] a = m_128465_(key);
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    /** get */
    public Tag m_128423_(String key) { return tags.get(key); }

    /** getTagType */
    public byte m_128435_(String key) {
        Tag t = tags.get(key);
        return t == null ? 0 : t.m_7060_();
    }

    /** contains */
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** contains(key, type); 99 matches any number */
    public boolean m_128425_(String key, int type) {
        int id = m_128435_(key);
        return id == type || type == Tag.TAG_ANY_NUMERIC && id >= Tag.TAG_BYTE && id <= Tag.TAG_DOUBLE;
    }

    private NumericTag num(String key) { return tags.get(key) instanceof NumericTag n ? n : null; }

    /** getInt, getLong, getByte, getBoolean: 0 when absent */
    public int m_128451_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7047_(); }
    public long m_128454_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7046_(); }
    public byte m_128445_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7063_(); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }

    /** getString: "" when absent */
    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
    }

    /** getIntArray */
    public int[] m_128465_(String key) {
        return tags.get(key) instanceof IntArrayTag a ? a.m_128648_() : new int[0];
    }

    /** getCompound: a new detached compound when absent */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getList(key, elementType): a new detached list when absent or of another element type */
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type)) return l;
        return new ListTag();
    }

    /** remove */
    public void m_128473_(String key) { tags.remove(key); }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override public int hashCode() { return tags.hashCode(); }

    /**
     * Numbers print without type suffixes and int arrays as [1, 2], unlike Minecraft's SNBT (1b,
     * [I;1,2]).
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        tags.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
        return b.append('}').toString();
    }
}
