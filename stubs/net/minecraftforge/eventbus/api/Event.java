// Stand-in for Forge EventBus: the base event (canceled flag). Not the real code.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
    /**
     * Any event can be canceled in this stub. Forge throws unless the event is cancelable.
     */
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
