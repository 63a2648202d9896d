// Stand-in for Forge: EntityRenderersEvent, TODO. Not the real code.
package net.minecraftforge.client.event;

public class EntityRenderersEvent {
    public static class RegisterRenderers {
    }
}
