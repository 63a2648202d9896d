// Stand-in for Minecraft 1.18.2: the vanilla sounds the mod plays (ids as its uses suggest). Not the real code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11778_ = of("item.bucket.empty");
    public static final SoundEvent f_12019_ = of("entity.item.pickup");
    public static final SoundEvent f_12210_ = of("block.note_block.chime");
    public static final SoundEvent f_12211_ = of("block.note_block.chime");

    private static SoundEvent of(String id) {
        return new SoundEvent(new ResourceLocation(id));
    }
}
