// Stand-in for Minecraft 1.18.2: StateDefinition, TODO. Not the real code.
package net.minecraft.world.level.block.state;

public class StateDefinition {
    public static class Builder<T, U> {
    }
}
