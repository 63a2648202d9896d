// Stand-in for Minecraft 1.18.2: a ByteBuf view over a wrapped Netty buffer (bytes go to it) with MC's VarInt, UTF, id, UUID, enum and NBT codings. Not the real code.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

import java.nio.charset.StandardCharsets;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    /** writeVarInt */
    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) {
            writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        writeByte(v);
        return this;
    }

    /** readVarInt */
    public int m_130242_() {
        int v = 0, shift = 0;
        byte b;
        // Keeps reading past five bytes, unlike Minecraft, which throws "VarInt too big".
        do {
            b = readByte();
            v |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return v;
    }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String s) {
        // Neither this nor readUtf checks a length, unlike Minecraft, which refuses strings over
        // its 32767 limit.
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        writeBytes(bytes);
        return this;
    }

    /** readUtf */
    public String m_130277_() {
        byte[] bytes = new byte[m_130242_()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** writeResourceLocation / readResourceLocation */
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }

    /** writeNbt: a null compound is written as the end id */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) writeByte(Tag.TAG_END);
        else writeTag(tag);
        return this;
    }

    /** readNbt */
    public CompoundTag m_130260_() {
        return (CompoundTag) readTag(readByte());
    }

    /**
     * This layout, with VarInt counts, a type byte before every list element and no end byte
     * closing a compound, is not Minecraft's NBT format, so it only round-trips with this stub's
     * readNbt.
     */
    private void writeTag(Tag tag) {
        byte id = tag.m_7060_();
        writeByte(id);
        if (tag instanceof NumericTag n) {
            switch (id) {
                case Tag.TAG_BYTE -> writeByte(n.m_7063_());
                case Tag.TAG_SHORT -> writeShort(n.m_7047_());
                case Tag.TAG_INT -> writeInt(n.m_7047_());
                case Tag.TAG_LONG -> writeLong(n.m_7046_());
                case Tag.TAG_FLOAT -> writeFloat(n.m_7057_());
                default -> writeDouble(n.m_7061_());
            }
        } else if (tag instanceof StringTag s) {
            m_130070_(s.m_7916_());
        } else if (tag instanceof IntArrayTag a) {
            m_130130_(a.m_128648_().length);
            for (int v : a.m_128648_()) writeInt(v);
        } else if (tag instanceof ListTag l) {
            m_130130_(l.size());
            l.forEach(this::writeTag);
        } else if (tag instanceof CompoundTag c) {
            m_130130_(c.m_128431_().size());
            for (String k : c.m_128431_()) {
                m_130070_(k);
                writeTag(c.m_128423_(k));
            }
        }
    }

    private Tag readTag(byte id) {
        switch (id) {
            case Tag.TAG_END: return null;
            case Tag.TAG_BYTE: return new NumericTag(id, readByte());
            case Tag.TAG_SHORT: return new NumericTag(id, readShort());
            case Tag.TAG_INT: return new NumericTag(id, readInt());
            case Tag.TAG_LONG: return new NumericTag(id, readLong());
            case Tag.TAG_FLOAT: return new NumericTag(id, readFloat());
            case Tag.TAG_DOUBLE: return new NumericTag(id, readDouble());
            case Tag.TAG_STRING: return StringTag.m_129297_(m_130277_());
            case Tag.TAG_INT_ARRAY: {
                int[] a = new int[m_130242_()];
                for (int i = 0; i < a.length; i++) a[i] = readInt();
                return new IntArrayTag(a);
            }
            case Tag.TAG_LIST: {
                ListTag l = new ListTag();
                for (int i = m_130242_(); i > 0; i--) l.add(readTag(readByte()));
                return l;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag c = new CompoundTag();
                for (int i = m_130242_(); i > 0; i--) {
                    String k = m_130277_();
                    c.m_128365_(k, readTag(readByte()));
                }
                return c;
            }
            default: throw new IllegalStateException("Unknown NBT type " + id);
        }
    }
}
