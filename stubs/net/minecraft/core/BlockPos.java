// Stand-in for Minecraft 1.18.2: an immutable block position. Not the real code.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    /** ZERO */
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** asLong: 26 bits x, 26 bits z, 12 bits y */
    public long m_121878_() {
        return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | (long) m_123342_() & 0xFFFL;
    }

    /** offset */
    public BlockPos m_142082_(int dx, int dy, int dz) {
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    /** relative(Direction) */
    public BlockPos m_142300_(Direction d) {
        return m_142082_(d.m_122429_(), d.m_122430_(), d.m_122431_());
    }

    /** below */
    public BlockPos m_7495_() { return m_142082_(0, -1, 0); }

    /** immutable */
    public BlockPos m_7949_() { return this; }
}
