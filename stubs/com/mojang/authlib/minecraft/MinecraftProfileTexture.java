// Stand-in for Authlib: a skin or cape texture address. Not the real code.
package com.mojang.authlib.minecraft;

import java.util.Map;

public class MinecraftProfileTexture {
    public enum Type { SKIN, CAPE, ELYTRA }

    private final String url;

    /**
     * Metadata is dropped; Authlib keeps it.
     */
    public MinecraftProfileTexture(String url, Map<String, String> metadata) {
        this.url = url;
    }

    public String getUrl() { return url; }
}
