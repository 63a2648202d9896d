// Stand-in for Vault Hunters: a HUD module's setting. Not the real code.
package iskallia.vault.client.render.hud.module.settings;

import net.minecraft.network.chat.Component;

public abstract class ModuleSetting {
    protected ModuleSetting(String id, Component name, Component description) {
    }
}
