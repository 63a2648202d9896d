// Stand-in for Forge: RegisterShadersEvent, TODO. Not the real code.
package net.minecraftforge.client.event;

public class RegisterShadersEvent {
}
