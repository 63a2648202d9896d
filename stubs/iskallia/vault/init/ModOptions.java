// Stand-in for Vault Hunters: client options (map overlay opacity). Not the real code.
package iskallia.vault.init;

public class ModOptions {
    public static final Option<Float> MAP_OVERLAY_OPACITY = new Option<>(1.0F);

    public static class Option<T> {
        private T value;

        public Option(T value) { this.value = value; }

        public T getValue() { return value; }

        public void setValue(T value) { this.value = value; }
    }
}
