// Stand-in for Minecraft 1.18.2: SoundSource, TODO. Not the real code.
package net.minecraft.sounds;

public class SoundSource {
}
