// Stand-in for Vault Hunters: a growable bit stream, read back in the order written. Not the real code.
package iskallia.vault.core.net;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class BitBuffer {
    private long[] words = new long[4];
    private int writePos;
    private int readPos;

    public void writeBoolean(boolean bit) {
        if ((writePos >> 6) >= words.length) words = Arrays.copyOf(words, words.length * 2);
        if (bit) words[writePos >> 6] |= 1L << (writePos & 63);
        writePos++;
    }

    /** Throws IndexOutOfBoundsException past the last written bit. */
    public boolean readBoolean() {
        if (readPos >= writePos) throw new IndexOutOfBoundsException("BitBuffer exhausted at bit " + readPos);
        boolean bit = ((words[readPos >> 6] >>> (readPos & 63)) & 1L) != 0;
        readPos++;
        return bit;
    }

    /** The low {@code count} bits of value, least significant first. */
    public void writeBits(long value, int count) {
        for (int i = 0; i < count; i++) writeBoolean(((value >>> i) & 1L) != 0);
    }

    public long readBits(int count) {
        long value = 0;
        for (int i = 0; i < count; i++) if (readBoolean()) value |= 1L << i;
        return value;
    }

    public void writeInt(int value) { writeBits(value & 0xFFFFFFFFL, 32); }

    public int readInt() { return (int) readBits(32); }

    public void writeFloat(float value) { writeInt(Float.floatToIntBits(value)); }

    public float readFloat() { return Float.intBitsToFloat(readInt()); }

    /** Unsigned chunks of {@code segment} bits, each followed by a "more" bit. */
    public void writeIntSegmented(int value, int segment) {
        do {
            writeBits(value, segment);
            value >>>= segment;
            writeBoolean(value != 0);
        } while (value != 0);
    }

    public int readIntSegmented(int segment) {
        int value = 0;
        int shift = 0;
        do {
            value |= (int) readBits(segment) << shift;
            shift += segment;
        } while (readBoolean());
        return value;
    }

    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeIntSegmented(bytes.length, 7);
        for (byte b : bytes) writeBits(b, 8);
    }

    public String readString() {
        byte[] bytes = new byte[readIntSegmented(7)];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) readBits(8);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Bits written so far. */
    public int size() { return writePos; }
}
