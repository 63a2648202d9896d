// Stand-in for Minecraft 1.18.2: a core shader, loaded as its json definition (shaders/core/<name>.json); nothing is compiled. Not the real code.
package net.minecraft.client.renderer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ShaderInstance {
    private final String name;
    public final JsonObject definition;
    public final VertexFormat format;

    /** Throws IOException when the definition is missing or not a json object. */
    public ShaderInstance(ResourceManager resources, String name, VertexFormat format) throws IOException {
        ResourceLocation id = new ResourceLocation(name);
        this.name = name;
        this.format = format;
        try (InputStream in = resources.open(new ResourceLocation(id.m_135827_(), "shaders/core/" + id.m_135815_() + ".json"))) {
            this.definition = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("Bad shader definition " + name, e);
        }
    }

    public String getName() { return name; }
}
