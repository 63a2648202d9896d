// Stand-in for Minecraft 1.18.2: opens resource files by id; CLASSPATH reads assets/<namespace>/<path> from the class path. Not the real code.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    ResourceManager CLASSPATH = id -> {
        String path = "assets/" + id.m_135827_() + "/" + id.m_135815_();
        InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new FileNotFoundException(path);
        return in;
    };

    /** Opens the resource; throws FileNotFoundException when it does not exist. */
    InputStream open(ResourceLocation id) throws IOException;
}
