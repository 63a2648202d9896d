/*
 * Client-only helper: true when the Minecraft instance reports a non-null server, meaning
 * singleplayer.
 */
package hu.sellalix.lotusnetwork.util;

import net.minecraft.client.Minecraft;

public class ClientHelper {

    public static boolean isSingleplayer() {
        return Minecraft.m_91087_().m_91092_() != null;
    }
}
