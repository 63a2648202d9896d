// Stand-in for Forge: RegisterClientCommandsEvent, TODO. Not the real code.
package net.minecraftforge.client.event;

public class RegisterClientCommandsEvent {
}
