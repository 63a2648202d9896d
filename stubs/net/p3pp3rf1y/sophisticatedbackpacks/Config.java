// Stand-in for Sophisticated Backpacks: Config, TODO. Not the real code.
package net.p3pp3rf1y.sophisticatedbackpacks;

public class Config {
    public static class Server {
        public static class DisallowedItems {
        }
    }
}
