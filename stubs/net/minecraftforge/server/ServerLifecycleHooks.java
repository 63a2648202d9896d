// Stand-in for Forge: ServerLifecycleHooks, TODO. Not the real code.
package net.minecraftforge.server;

public class ServerLifecycleHooks {
}
