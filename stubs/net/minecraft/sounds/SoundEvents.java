// Stand-in for Minecraft 1.18.2: SoundEvents, TODO. Not the real code.
package net.minecraft.sounds;

public class SoundEvents {
}
