// Stand-in for Minecraft 1.18.2: SoundEvent, TODO. Not the real code.
package net.minecraft.sounds;

public class SoundEvent {
}
