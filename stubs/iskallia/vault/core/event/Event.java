// Stand-in for Vault Hunters: an event that owners register consumers on, called in priority order when invoked. Not the real code.
package iskallia.vault.core.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public class Event<D> {
    private record Entry<D>(Object owner, Consumer<D> consumer, int priority) {}

    private final List<Entry<D>> entries = new ArrayList<>();

    public synchronized void register(Object owner, Consumer<D> consumer) { register(owner, consumer, 0); }

    /** Lower priority runs first. */
    public synchronized void register(Object owner, Consumer<D> consumer, int priority) {
        entries.add(new Entry<>(owner, consumer, priority));
        entries.sort(Comparator.comparingInt(Entry::priority));
    }

    public D invoke(D data) {
        List<Entry<D>> copy;
        synchronized (this) { copy = new ArrayList<>(entries); }
        for (Entry<D> e : copy) e.consumer().accept(data);
        return data;
    }
}
