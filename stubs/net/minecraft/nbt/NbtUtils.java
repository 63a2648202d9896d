// Stand-in for Minecraft 1.18.2: NBT forms of block positions and profiles. Not the real code.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;

public final class NbtUtils {
    /** writeBlockPos: {X, Y, Z} */
    public static CompoundTag m_129224_(BlockPos pos) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("X", pos.m_123341_());
        tag.m_128405_("Y", pos.m_123342_());
        tag.m_128405_("Z", pos.m_123343_());
        return tag;
    }

    /** readBlockPos */
    public static BlockPos m_129239_(CompoundTag tag) {
        return new BlockPos(tag.m_128451_("X"), tag.m_128451_("Y"), tag.m_128451_("Z"));
    }

    /** readGameProfile: {Name, Id}; null when it has neither */
    public static GameProfile m_129228_(CompoundTag tag) {
        String name = tag.m_128425_("Name", Tag.TAG_STRING) ? tag.m_128461_("Name") : null;
        java.util.UUID id = tag.m_128403_("Id") ? tag.m_128342_("Id") : null;
        // The Properties entry is ignored here. The game reads it into the profile's properties.
        return name == null && id == null ? null : new GameProfile(id, name);
    }
}
