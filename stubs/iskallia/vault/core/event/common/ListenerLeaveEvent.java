// Stand-in for Vault Hunters: ListenerLeaveEvent, TODO. Not the real code.
package iskallia.vault.core.event.common;

public class ListenerLeaveEvent {
    public static class Data {
    }
}
