// Stand-in for Vault Hunters: VendoorRoomOpenEvent, TODO. Not the real code.
package iskallia.vault.core.event.common;

public class VendoorRoomOpenEvent {
    public static class Data {
    }
}
