// Stand-in for Vault Hunters: a vault's discovered map (centre cell and room count). Not the real code.
package iskallia.vault.client.map;

public class VaultMapData {
    private final float centerX;
    private final float centerZ;
    private final int rooms;

    public VaultMapData(float centerX, float centerZ, int rooms) {
        this.centerX = centerX;
        this.centerZ = centerZ;
        this.rooms = rooms;
    }

    public float getCenterX() { return centerX; }

    public float getCenterZ() { return centerZ; }

    public boolean isEmpty() { return rooms == 0; }
}
