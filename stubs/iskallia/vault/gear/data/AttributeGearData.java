// Stand-in for Vault Hunters: AttributeGearData, TODO. Not the real code.
package iskallia.vault.gear.data;

public class AttributeGearData {
}
