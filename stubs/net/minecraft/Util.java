// Stand-in for Minecraft 1.18.2: shared constants (the nil UUID). Not the real code.
package net.minecraft;

import java.util.UUID;

public class Util {
    /** NIL_UUID */
    public static final UUID f_137441_ = new UUID(0L, 0L);
}
