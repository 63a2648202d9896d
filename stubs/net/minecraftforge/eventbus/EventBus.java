// Stand-in for Forge EventBus: dispatches posted events by class (subclasses too), generic type and priority. Not the real code.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** type null: an untyped lambda; event classes it refused (ClassCastException in its own cast) are kept in rejected. */
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Class<?> generic,
                            Consumer<Event> action, Set<Class<?>> rejected) {}

    private final List<Listener> listeners = new ArrayList<>();

    /** Drops every listener (a fresh host start). */
    public synchronized void clear() { listeners.clear(); }

    private synchronized void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Class<?> generic, Consumer<Event> action) {
        listeners.add(new Listener(priority, receiveCanceled, type, generic, action, new HashSet<>()));
        listeners.sort(Comparator.comparing(Listener::priority)); // stable: registration order within a priority
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        for (Class<?> c = statics ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                // A @SubscribeEvent method without exactly one parameter is skipped here; Forge
                // throws IllegalArgumentException for it.
                if (sub == null || Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1) continue;
                m.setAccessible(true);
                Object self = statics ? null : target;
                add(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], genericOf(m.getGenericParameterTypes()[0]), e -> {
                    try {
                        m.invoke(self, e);
                    } catch (InvocationTargetException ex) {
                        Throwable cause = ex.getCause();
                        if (cause instanceof RuntimeException r) throw r;
                        if (cause instanceof Error er) throw er;
                        throw new RuntimeException(cause);
                    } catch (IllegalAccessException ex) {
                        throw new IllegalStateException(ex);
                    }
                });
            }
        }
    }

    private static Class<?> genericOf(Type t) {
        if (!(t instanceof ParameterizedType p) || !GenericEvent.class.isAssignableFrom((Class<?>) p.getRawType())) return null;
        Type arg = p.getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType pa) arg = pa.getRawType();
        return arg instanceof Class<?> c ? c : null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Forge resolves the lambda's event type when it is added; here the type stays null and
        // each post tries the cast.
        add(EventPriority.NORMAL, false, null, null, (Consumer<Event>) listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> listener) {
        add(priority, false, null, null, (Consumer<Event>) listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> listener) {
        add(priority, receiveCanceled, eventType, null, (Consumer<Event>) listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> listener) {
        // Matches any GenericEvent carrying this class, whatever its subclass; Forge also filters
        // on the event class the lambda takes.
        add(EventPriority.NORMAL, false, GenericEvent.class, genericClassFilter, (Consumer<Event>) (Consumer<?>) listener);
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) { snapshot = new ArrayList<>(listeners); }
        for (Listener l : snapshot) {
            if (event.isCanceled() && !l.receiveCanceled()) continue;
            if (l.type() != null && !l.type().isInstance(event)) continue;
            if (l.generic() != null && !(event instanceof GenericEvent<?> g && g.getGenericType() == l.generic())) continue;
            if (l.type() != null) {
                l.action().accept(event);
            } else if (!l.rejected().contains(event.getClass())) {
                callUntyped(l, event);
            }
        }
        return event.isCanceled();
    }

    /** A cast failing in the lambda's hidden frame (so thrown right here) means the event is not its type. */
    private void callUntyped(Listener l, Event event) {
        try {
            l.action().accept(event);
        } catch (ClassCastException ex) {
            StackTraceElement[] st = ex.getStackTrace();
            if (st.length == 0 || !st[0].getClassName().equals(EventBus.class.getName())) throw ex;
            l.rejected().add(event.getClass());
        }
    }
}
