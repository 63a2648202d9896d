// Stand-in for Minecraft 1.18.2: told when a container changes. Not the real code.
package net.minecraft.world;

public interface ContainerListener {
    /** containerChanged */
    void m_5757_(Container container);
}
