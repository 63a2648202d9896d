// Stand-in for Vault Hunters: builds GUI positions and sizes. Not the real code.
package iskallia.vault.client.gui.framework.spatial;

import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

public class Spatials {
    public static MutableSpatial positionXY(int x, int y) { return new MutableSpatial(x, y, 0); }

    public static MutableSpatial positionXYZ(int x, int y, int z) { return new MutableSpatial(x, y, z); }

    public static MutableSpatial size(int width, int height) { return new MutableSpatial(0, 0, 0).size(width, height); }

    public static class MutableSpatial implements ISpatial {
        private final int x;
        private final int y;
        private final int z;
        private int width;
        private int height;

        MutableSpatial(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public MutableSpatial size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public int x() { return x; }

        public int y() { return y; }

        public int z() { return z; }

        public int width() { return width; }

        public int height() { return height; }
    }
}
