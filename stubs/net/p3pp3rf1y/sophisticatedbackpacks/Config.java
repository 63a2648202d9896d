// Stand-in for Sophisticated Backpacks: the server config's disallowed-items check (the @Pseudo mixin's target). Not the real code.
package net.p3pp3rf1y.sophisticatedbackpacks;

import net.minecraft.world.item.Item;

public class Config {
    public static class Server {
        public static class DisallowedItems {
            public boolean isItemDisallowed(Item item) { return false; }
        }
    }
}
