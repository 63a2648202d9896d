// Stand-in for Forge: game dir (the working directory) and its config dir. Not the real code.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;

    public Path get() {
        Path game = Paths.get("").toAbsolutePath();
        return this == GAMEDIR ? game : game.resolve("config");
    }
}
