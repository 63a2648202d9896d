/*
 * Decides whether a command source may use a permission node. A source with no entity, or one at
 * the given op level, passes at once. Otherwise a player is checked against LuckPerms, but only if
 * that mod was loaded, and any other entity is refused.
 */
package hu.sellalix.lotusnetwork.permission;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;

/**
 * Thin permission gate: allows sources without an entity and sources with the
 * given OP level, and defers to LuckPerms when it's loaded.
 */
public class PermissionManager {

    /**
     * Read once when the class loads.
     */
    private static final boolean LUCKPERMS_LOADED =
            ModList.get().isLoaded("luckperms");

    public static boolean has(CommandSourceStack src, String node, int opLevel) {
        if (src.m_81373_() == null) return true; // console / command blocks
        if (src.m_6761_(opLevel)) return true;
        if (!LUCKPERMS_LOADED) return false;

        if (src.m_81373_() instanceof ServerPlayer player) {
            return hasLuckPermsPermission(player.m_36316_(), node);
        }
        return false;
    }

    private static boolean hasLuckPermsPermission(GameProfile profile, String node) {
        try {
            LuckPerms lp = LuckPermsProvider.get();
            UUID uuid = profile.getId();
            User user = lp.getUserManager().getUser(uuid);
            // Only users already loaded in the LuckPerms user manager are checked; a user who
            // isn't loaded counts as lacking the node.
            if (user == null) return false;
            return user.getCachedData().getPermissionData().checkPermission(node).asBoolean();
        } catch (Throwable t) {
            return false;
        }
    }
}
