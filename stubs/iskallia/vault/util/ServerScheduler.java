// Stand-in for Vault Hunters: runs tasks a number of ticks later, counted by tick() (whoever drives the server calls it). Not the real code.
package iskallia.vault.util;

import java.util.ArrayList;
import java.util.List;

public class ServerScheduler {
    public static final ServerScheduler INSTANCE = new ServerScheduler();

    private static final class Task {
        int left;
        final Runnable action;

        Task(int left, Runnable action) { this.left = left; this.action = action; }
    }

    private final List<Task> tasks = new ArrayList<>();

    public synchronized void schedule(int delay, Runnable task) { tasks.add(new Task(delay, task)); }

    public void tick() {
        List<Task> due = new ArrayList<>();
        synchronized (this) {
            tasks.forEach(t -> t.left--);
            tasks.removeIf(t -> t.left <= 0 && due.add(t));
        }
        due.forEach(t -> t.action.run());
    }
}
