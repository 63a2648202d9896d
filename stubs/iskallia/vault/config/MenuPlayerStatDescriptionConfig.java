// Stand-in for Vault Hunters: stat screen descriptions of gear attributes, by attribute id. Not the real code.
package iskallia.vault.config;

import com.google.gson.annotations.Expose;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class MenuPlayerStatDescriptionConfig {
    @Expose
    public final Map<String, String> modGearAttributeDescriptions = new LinkedHashMap<>();

    /** Empty text for an attribute without a description. */
    public String getModGearAttributeDescriptionFor(ResourceLocation id) {
        return modGearAttributeDescriptions.getOrDefault(String.valueOf(id), "");
    }
}
