// Stand-in for Vault Hunters: WaypointsList, TODO. Not the real code.
package iskallia.vault.core.vault;

public class WaypointsList {
    public static class Waypoint {
    }
}
