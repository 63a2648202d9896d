// Stand-in for Vault Hunters: a random source over java.util.Random. Not the real code.
package iskallia.vault.core.random;

import java.util.Random;

public class JavaRandom {
    private final Random random;

    private JavaRandom(long seed) { this.random = new Random(seed); }

    public static JavaRandom ofNanoTime() { return new JavaRandom(System.nanoTime()); }

    public int nextInt(int bound) { return random.nextInt(bound); }
}
