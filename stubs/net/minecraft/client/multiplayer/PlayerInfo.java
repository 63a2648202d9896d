// Stand-in for Minecraft 1.18.2: a tab-list entry: profile and display name. Not the real code.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class PlayerInfo {
    final GameProfile profile;
    private Component tabListDisplayName;

    public PlayerInfo(GameProfile profile) { this.profile = profile; }

    /** getSkinLocation: the default skin for the profile id */
    public ResourceLocation m_105337_() { return DefaultPlayerSkin.m_118627_(profile.getId()); }

    /** getModelName: "slim" or "default", as the default skin for the profile id */
    public String m_105336_() { return DefaultPlayerSkin.m_118629_(profile.getId()); }

    /** getTabListDisplayName: null when unset */
    public Component m_105342_() { return tabListDisplayName; }

    /** setTabListDisplayName */
    public void m_105323_(Component name) { this.tabListDisplayName = name; }
}
