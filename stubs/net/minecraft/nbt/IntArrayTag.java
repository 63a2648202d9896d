// Stand-in for Minecraft 1.18.2: an int array NBT value (e.g. a UUID as 4 ints). Not the real code.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] value;

    public IntArrayTag(int[] value) {
        this.value = value;
    }

    /** getAsIntArray */
    public int[] m_128648_() { return value; }

    public byte m_7060_() { return TAG_INT_ARRAY; }

    public Tag m_6426_() { return new IntArrayTag(value.clone()); }

    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.value, value); }

    @Override public int hashCode() { return Arrays.hashCode(value); }

    /**
     * The game writes this as [I;1,2,3].
     */
    @Override public String toString() { return Arrays.toString(value); }
}
