// Stand-in for Vault Hunters: the temporal shard config, the vault modifier ids a shard can carry. Not the real code.
package iskallia.vault.config;

import com.google.gson.annotations.Expose;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class TemporalShardConfig {
    @Expose
    public final Set<ResourceLocation> modifiers = new LinkedHashSet<>();

    public Set<ResourceLocation> getAllModifiers() { return modifiers; }
}
