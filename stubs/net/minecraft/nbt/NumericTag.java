// Stand-in for Minecraft 1.18.2: a number NBT value (byte, short, int, long, float or double by its id). Not the real code.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    public NumericTag(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    public byte m_7060_() { return id; }

    public Tag m_6426_() { return this; }

    /** getAsInt / getAsLong / getAsFloat / getAsDouble / getAsByte */
    public int m_7047_() { return value.intValue(); }
    public long m_7046_() { return value.longValue(); }
    public float m_7057_() { return value.floatValue(); }
    public double m_7061_() { return value.doubleValue(); }
    public byte m_7063_() { return value.byteValue(); }

    @Override public boolean equals(Object o) {
        return o instanceof NumericTag t && t.id == id && t.value.equals(value);
    }

    @Override public int hashCode() { return value.hashCode() * 31 + id; }

    /**
     * Numbers are printed bare here. The game adds type suffixes such as 1b, 3s or 5L.
     */
    @Override public String toString() { return String.valueOf(value); }
}
