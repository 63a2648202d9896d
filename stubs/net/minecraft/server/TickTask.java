// Stand-in for Minecraft 1.18.2: a task for the server thread, due at a tick. Not the real code.
package net.minecraft.server;

public class TickTask implements Runnable {
    private final int tick;
    private final Runnable runnable;

    public TickTask(int tick, Runnable runnable) {
        this.tick = tick;
        this.runnable = runnable;
    }

    /** getTick */
    public int m_136254_() { return tick; }

    @Override public void run() { runnable.run(); }
}
