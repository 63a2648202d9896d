// Stand-in for Forge: TextureStitchEvent, TODO. Not the real code.
package net.minecraftforge.client.event;

public class TextureStitchEvent {
    public static class Pre {
    }
}
