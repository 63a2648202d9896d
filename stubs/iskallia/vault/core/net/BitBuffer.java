// Stand-in for Vault Hunters: BitBuffer, TODO. Not the real code.
package iskallia.vault.core.net;

public class BitBuffer {
}
