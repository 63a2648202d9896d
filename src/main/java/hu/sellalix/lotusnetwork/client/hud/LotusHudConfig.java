/*
 * Holds the positions, scales and on/off flags of four HUD elements in public static fields, and
 * keeps them in step with a JSON file in the game's vault-settings folder. load fills the fields
 * from the file, falling back to a built-in default for each key that is missing. save writes the
 * current fields back, and the HUD modules change the fields directly and then call save. Each
 * position is stored as four flat keys, the element name plus H, V, X and Y, which writePos writes
 * and readPos reads. load must run before the positions are used, since they start out null.
 */
package hu.sellalix.lotusnetwork.client.hud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import iskallia.vault.client.render.HudPosition;
import iskallia.vault.util.Alignment;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

public class LotusHudConfig {
    private static final Gson GSON = new Gson();

    /**
     * Each position stays null until load or setDefaults runs, and a null position is left out of
     * the saved file.
     */
    public static HudPosition greedCoinPos   = null;
    public static float       greedCoinScale = 1.0f;
    /**
     * Text position and format are kept as free strings, and nothing here checks them against a
     * fixed set.
     */
    public static String greedCoinTextPos = "RIGHT";
    public static String greedCoinFormat  = "SHORT";
    public static boolean     greedCoinColored = false;
    public static boolean     greedCoinEnabled = true;

    public static HudPosition greedRepPos   = null;
    public static float       greedRepScale = 1.0f;
    public static boolean     greedRepEnabled = true;

    public static HudPosition spectatorTimerPos     = null;
    public static float       spectatorTimerScale   = 1.0f;
    public static boolean     spectatorTimerEnabled = true;

    public static HudPosition partyHudPos     = null;
    public static float       partyHudScale   = 1.0f;
    public static boolean     partyHudEnabled = true;

    /**
     * A missing file goes to setDefaults, and so does any parse or type error. setDefaults resets
     * only the four positions and the four enabled flags, so scales, text position, format and the
     * colored flag keep whatever they held, including values read before the key that failed.
     */
    public static void load() {
        try {
            Path f = getFile();
            if (!Files.exists(f)) { setDefaults(); return; }
            JsonObject o = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
            greedCoinPos   = readPos(o, "greedCoin",      Alignment.Horizontal.CENTER, Alignment.Vertical.MIDDLE,  0f,  0f);
            greedCoinScale = getFloat(o, "greedCoinScale", 1.0f);
            greedCoinTextPos = getString(o, "greedCoinTextPos", "RIGHT");
            greedCoinFormat  = getString(o, "greedCoinFormat",  "SHORT");
            greedCoinColored = getBool(o, "greedCoinColored", false);
            greedCoinEnabled = getBool(o, "greedCoinEnabled",  true);
            greedRepPos     = readPos(o, "greedRep", Alignment.Horizontal.LEFT, Alignment.Vertical.BOTTOM,  5f, -40f);
            greedRepScale   = getFloat(o, "greedRepScale",   1.0f);
            greedRepEnabled = getBool(o,  "greedRepEnabled",  true);
            spectatorTimerPos     = readPos(o, "spectatorTimer", Alignment.Horizontal.CENTER, Alignment.Vertical.TOP, 0f, 10f);
            spectatorTimerScale   = getFloat(o, "spectatorTimerScale",   1.0f);
            spectatorTimerEnabled = getBool(o,  "spectatorTimerEnabled",  true);
            partyHudPos     = readPos(o, "partyHud", Alignment.Horizontal.CENTER, Alignment.Vertical.MIDDLE, 0f, 0f);
            partyHudScale   = getFloat(o, "partyHudScale",   1.0f);
            partyHudEnabled = getBool(o,  "partyHudEnabled",  true);
        } catch (Exception e) { setDefaults(); }
    }

    /**
     * Every failure, from creating folders to writing the file, is swallowed, so the fields in
     * memory keep their values even when nothing reaches disk.
     */
    public static void save() {
        try {
            Path f = getFile();
            // Creating the parent folders first lets the first save succeed before vault-settings
            // exists.
            Files.createDirectories(f.getParent());
            JsonObject o = new JsonObject();
            writePos(o, "greedCoin",      greedCoinPos);
            o.addProperty("greedCoinScale",   greedCoinScale);
            o.addProperty("greedCoinTextPos", greedCoinTextPos);
            o.addProperty("greedCoinFormat",  greedCoinFormat);
            o.addProperty("greedCoinColored", greedCoinColored);
            o.addProperty("greedCoinEnabled", greedCoinEnabled);
            writePos(o, "greedRep", greedRepPos);
            o.addProperty("greedRepScale",   greedRepScale);
            o.addProperty("greedRepEnabled", greedRepEnabled);
            writePos(o, "spectatorTimer", spectatorTimerPos);
            o.addProperty("spectatorTimerScale",   spectatorTimerScale);
            o.addProperty("spectatorTimerEnabled", spectatorTimerEnabled);
            writePos(o, "partyHud", partyHudPos);
            o.addProperty("partyHudScale",   partyHudScale);
            o.addProperty("partyHudEnabled", partyHudEnabled);
            o.addProperty("partyHudConfigVersion", 2);
            Files.writeString(f, GSON.toJson(o));
        } catch (Exception ignored) {}
    }

    /**
     * These anchors and offsets match the fallbacks passed to readPos in load, and the spectator
     * timer one matches resetToDefaultPosition, so a change to one should be made to all of them.
     */
    private static void setDefaults() {
        greedCoinPos       = HudPosition.of(Alignment.Horizontal.CENTER, Alignment.Vertical.MIDDLE, 0f,  0f);
        greedRepPos        = HudPosition.of(Alignment.Horizontal.LEFT,   Alignment.Vertical.BOTTOM, 5f, -40f);
        spectatorTimerPos  = HudPosition.of(Alignment.Horizontal.CENTER, Alignment.Vertical.TOP,    0f,  10f);
        partyHudPos        = HudPosition.of(Alignment.Horizontal.CENTER, Alignment.Vertical.MIDDLE, 0f,   0f);
        greedCoinEnabled       = true;
        greedRepEnabled        = true;
        spectatorTimerEnabled  = true;
        partyHudEnabled        = true;
    }

    private static Path getFile() {
        return Minecraft.m_91087_().f_91069_.toPath()
                .resolve("vault-settings").resolve("lotus_hud.json");
    }

    /**
     * Only the H key decides whether a stored position is used. If V, X or Y is then missing, or a
     * name is not an enum constant, the exception is caught and the given default is returned. For
     * example, greedRepH set to LEFT with no greedRepV gives LEFT, BOTTOM, 5, -40.
     */
    private static HudPosition readPos(JsonObject o, String k,
                                        Alignment.Horizontal h, Alignment.Vertical v,
                                        float dx, float dy) {
        try {
            if (o.has(k + "H"))
                return HudPosition.of(
                        Alignment.Horizontal.valueOf(o.get(k + "H").getAsString()),
                        Alignment.Vertical.valueOf(o.get(k + "V").getAsString()),
                        o.get(k + "X").getAsFloat(),
                        o.get(k + "Y").getAsFloat());
        } catch (Exception ignored) {}
        return HudPosition.of(h, v, dx, dy);
    }

    private static void writePos(JsonObject o, String k, HudPosition p) {
        // Skipping null keeps save from throwing before any load, and the next load then falls
        // back to that element's default.
        if (p == null) return;
        o.addProperty(k + "H", p.getScreenAnchor().getHorizontal().name());
        o.addProperty(k + "V", p.getScreenAnchor().getVertical().name());
        o.addProperty(k + "X", p.getOffsetX());
        o.addProperty(k + "Y", p.getOffsetY());
    }

    /**
     * These helpers return the default only when the key is absent; a present value of the wrong
     * kind throws, and load turns that into setDefaults.
     */
    private static float  getFloat(JsonObject o, String k, float d)   { return o.has(k) ? o.get(k).getAsFloat()      : d; }

    private static String getString(JsonObject o, String k, String d) { return o.has(k) ? o.get(k).getAsString()     : d; }

    private static boolean getBool(JsonObject o, String k, boolean d) { return o.has(k) ? o.get(k).getAsBoolean()    : d; }

    private static int    getInt(JsonObject o, String k, int d)       { return o.has(k) ? o.get(k).getAsInt()         : d; }
}
