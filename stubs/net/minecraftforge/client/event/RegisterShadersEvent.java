// Stand-in for Forge: shader registration; the loaded callback runs at once. Not the real code.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.eventbus.api.Event;

/**
 * Runs each onLoaded callback inside registerShader; Forge runs it later, after loading.
 */
public class RegisterShadersEvent extends Event {
    private final ResourceManager resourceManager;
    public final List<ShaderInstance> shaders = new ArrayList<>();

    public RegisterShadersEvent(ResourceManager resourceManager) { this.resourceManager = resourceManager; }

    public ResourceManager getResourceManager() { return resourceManager; }

    public void registerShader(ShaderInstance shader, Consumer<ShaderInstance> onLoaded) {
        shaders.add(shader);
        onLoaded.accept(shader);
    }
}
