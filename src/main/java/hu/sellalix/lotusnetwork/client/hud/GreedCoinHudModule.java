/*
 * Shows the player's greed coin total as an icon plus a count inside the vault mod's movable HUD
 * framework, reading it from the first coin pouch found in the player's equipped curios slots.
 * Each render looks up the pouch, reads the count from its item tag, formats it and lays out icon
 * and text by the configured text position, while baseWidth and baseHeight report a matching box
 * to the framework. All persistent settings live in static LotusHudConfig fields: the constructor
 * loads them if they are not yet loaded, and the setters and each settings toggle write them back
 * with save().
 */
package hu.sellalix.lotusnetwork.client.hud;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.client.render.HudPosition;
import iskallia.vault.client.render.hud.InventoryHudHelper;
import iskallia.vault.client.render.hud.module.AbstractHudModule;
import iskallia.vault.client.render.hud.module.context.ModuleRenderContext;
import iskallia.vault.client.render.hud.module.settings.ModuleSetting;
import iskallia.vault.client.render.hud.module.settings.SliderSetting;
import iskallia.vault.client.render.hud.module.settings.ToggleButtonSetting;
import iskallia.vault.init.ModItems;
import iskallia.vault.item.CoinPouchItem;
import iskallia.vault.util.Alignment;

import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Shows greed coin count from the curio coin pouch using the mod's editable HUD system.
 */
public class GreedCoinHudModule extends AbstractHudModule<ModuleRenderContext> {

    /**
     * Icon stack shared by all renders, created on demand by greedCoinIcon() so it is not rebuilt
     * every frame.
     */
    private static ItemStack greedCoinIcon;

    public GreedCoinHudModule() {
        super("greed_coin", "Greed Coin", "Displays greed coin count from curio coin pouch.");
        // Loads the config only while the position is still unset, so constructing several modules
        // does not reload values that are already in memory.
        if (LotusHudConfig.greedCoinPos == null) LotusHudConfig.load();
    }

    /**
     * Returns the cached icon, rebuilding it from ModItems.GREED_COIN when it has not been made
     * yet or the cached stack reports itself empty.
     */
    private static ItemStack greedCoinIcon() {
        if (greedCoinIcon == null || greedCoinIcon.m_41619_())
            greedCoinIcon = new ItemStack(ModItems.GREED_COIN);
        return greedCoinIcon;
    }

    /**
     * Scans the equipped curios in slot order and returns the first non-empty stack whose item is
     * a CoinPouchItem, or the default stack when there is no player or no match. A one-element
     * array carries the result out of the lambda, because a lambda cannot assign a local variable.
     */
    private static ItemStack getCurioCoinPouch() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return ItemStack.f_41583_;
        ItemStack[] found = { ItemStack.f_41583_ };
        try {
            CuriosApi.getCuriosHelper().getEquippedCurios(player).ifPresent(curioHandler -> {
                // The cast assumes the curios handler also implements IItemHandlerModifiable. Any
                // exception thrown here or in the scan is swallowed below, so the method then
                // returns whatever was found before the exception, or the default stack.
                IItemHandlerModifiable handler = (IItemHandlerModifiable) curioHandler;
                for (int i = 0; i < handler.getSlots(); i++) {
                    ItemStack stack = handler.getStackInSlot(i);
                    if (!stack.m_41619_() && stack.m_41720_() instanceof CoinPouchItem) {
                        found[0] = stack;
                        break;
                    }
                }
            });
        } catch (Exception ignored) {}
        return found[0];
    }

    /**
     * Reads the count from the integer "GreedCoinStackSize" inside the pouch tag's "Inventory"
     * compound. A stack with no tag, or a missing key, gives 0.
     */
    private static int getGreedCoins(ItemStack pouch) {
        if (pouch.m_41619_()) return 0;
        CompoundTag root = pouch.m_41783_();
        if (root == null) return 0;
        CompoundTag tag = root.m_128469_("Inventory");
        return tag.m_128441_("GreedCoinStackSize") ? tag.m_128451_("GreedCoinStackSize") : 0;
    }

    /**
     * Example: with SHORT, 1500 gives "1.50k", 2500000 gives "2.50M" and 999 stays "999". LONG
     * adds grouping separators (1234 gives "1,234"), and any other value prints the plain number.
     * The decimal and grouping characters follow the JVM's default locale.
     */
    private static String formatCount(int count) {
        switch (LotusHudConfig.greedCoinFormat) {
            case "SHORT":
                if (count >= 1000000) return String.format("%.2fM", count / 1000000.0);
                if (count >= 1000) return String.format("%.2fk", count / 1000.0);
                return String.valueOf(count);
            case "LONG": return String.format("%,d", count);
            default: return String.valueOf(count);
        }
    }

    @Override
    protected void renderModule(ModuleRenderContext ctx) {
        // Nothing is drawn when the gate blocks this location or no local player exists.
        if (VaultHelperGate.isBlockedHere()) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        ItemStack pouch = getCurioCoinPouch();
        // Without a pouch the module stays hidden in normal play, but it still draws in the HUD
        // editor, where the count reads 0, so it can be placed.
        if (pouch.m_41619_() && !ctx.isEditing()) return;

        int greedCoins = getGreedCoins(pouch);
        String text = formatCount(greedCoins);
        int color = LotusHudConfig.greedCoinColored ? ChatFormatting.GOLD.m_126665_() : 0xFFFFFF;

        PoseStack pose = ctx.getPoseStack();
        Font font = mc.f_91062_;
        final int SZ = 16;
        int textW = font.m_92895_(text);

        pose.m_85836_();
        pose.m_85837_(0, 0, 200);

        // Only ONTOP, RIGHT and unrecognised values draw the icon at the origin here. For an
        // unrecognised value the switch below matches nothing, so only the icon appears.
        String tp = LotusHudConfig.greedCoinTextPos;
        // Positions that place the icon themselves are skipped here
        if (!tp.equals("LEFT") && !tp.equals("BELOW") && !tp.equals("ABOVE"))
            InventoryHudHelper.renderScaledGuiItem(pose, greedCoinIcon(), 0, 0, false);

        switch (tp) {
            case "ONTOP":
                pose.m_85836_();
                pose.m_85837_(0, 0, 400);
                // Centres the text on the 16x16 icon. For example, text 12 px wide and a font 9 px
                // high give x = 2 and y = 3. Text wider than 16 px gets a negative x and spills
                // out on both sides.
                int x = (SZ - textW) / 2;
                int y = (SZ - font.f_92710_) / 2;
                font.m_92750_(pose, text, x, y, color);
                pose.m_85849_();
                break;
            case "LEFT":
                font.m_92750_(pose, text, 0, (SZ - font.f_92710_) / 2, color);
                // The icon follows the text, 2 px after its measured width, so longer counts push
                // the icon further right.
                InventoryHudHelper.renderScaledGuiItem(pose, greedCoinIcon(), textW + 2, 0, false);
                break;
            case "RIGHT":
                font.m_92750_(pose, text, SZ + 2, (SZ - font.f_92710_) / 2, color);
                break;
            case "BELOW":
                // Both parts are centred within max(16, textW). For example, textW = 30 gives icon
                // x = 15 - 8 = 7 and text x = 0, with the text one pixel below the icon.
                InventoryHudHelper.renderScaledGuiItem(pose, greedCoinIcon(), Math.max(SZ, textW) / 2 - SZ / 2, 0, false);
                font.m_92750_(pose, text, Math.max(SZ, textW) / 2 - textW / 2, SZ + 1, color);
                break;
            case "ABOVE":
                font.m_92750_(pose, text, Math.max(SZ, textW) / 2 - textW / 2, 0, color);
                InventoryHudHelper.renderScaledGuiItem(pose, greedCoinIcon(), Math.max(SZ, textW) / 2 - SZ / 2, font.f_92710_ + 1, false);
                break;
        }
        pose.m_85849_();
    }

    @Override
    protected int baseWidth(ModuleRenderContext ctx) {
        // The width is sized from the sample count 1234 rather than the live value: "1.23k" for
        // SHORT, "1,234" for LONG, "1234" otherwise. Side layouts add the 16 px icon and a 2 px
        // gap, and stacked layouts take the wider of icon and text.
        int textW = Minecraft.m_91087_().f_91062_.m_92895_(formatCount(1234));
        switch (LotusHudConfig.greedCoinTextPos) {
            case "LEFT": case "RIGHT": return 16 + 2 + textW;
            default: return Math.max(16, textW);
        }
    }

    @Override
    protected int baseHeight(ModuleRenderContext ctx) {
        switch (LotusHudConfig.greedCoinTextPos) {
            // Stacked layouts need the icon, a 1 px gap and one line of text. Every other layout
            // fits within the icon's 16 px height.
            case "BELOW": case "ABOVE": return 16 + 1 + Minecraft.m_91087_().f_91062_.f_92710_;
            default: return 16;
        }
    }

    public HudPosition getPosition() { return LotusHudConfig.greedCoinPos; }
    /**
     * Each change is saved right away, so positions chosen in the editor persist.
     */
    public void setPosition(HudPosition pos) { LotusHudConfig.greedCoinPos = pos; LotusHudConfig.save(); }
    public float getScale() { return LotusHudConfig.greedCoinScale; }
    @Override public boolean isHidden(ModuleRenderContext ctx) { return !LotusHudConfig.greedCoinEnabled; }
    public void resetToDefaultPosition() {
        LotusHudConfig.greedCoinPos = HudPosition.of(Alignment.Horizontal.CENTER, Alignment.Vertical.MIDDLE, 0, 0);
        LotusHudConfig.greedCoinScale = 1.0f; LotusHudConfig.save();
    }

    public List<ModuleSetting> getSettings() {
        // The size slider works on an offset of 0.5, so a slider value of 0.5 stores scale 1.0 and
        // the getter subtracts the offset again.
        return List.of(
            new ToggleButtonSetting("enabled", new TextComponent("Enabled"),
                new TextComponent("Show or hide this HUD element entirely."),
                () -> LotusHudConfig.greedCoinEnabled ? "On" : "Off",
                () -> { LotusHudConfig.greedCoinEnabled = !LotusHudConfig.greedCoinEnabled; LotusHudConfig.save(); }),

            new SliderSetting("size", new TextComponent("Size"),
                new TextComponent("Controls size."),
                () -> new TextComponent("Size"),
                () -> LotusHudConfig.greedCoinScale - 0.5f,
                v -> { LotusHudConfig.greedCoinScale = v + 0.5f; LotusHudConfig.save(); }),

            new ToggleButtonSetting("text_position", new TextComponent("Text Position"),
                new TextComponent("Position of the count text."),
                () -> LotusHudConfig.greedCoinTextPos,
                () -> {
                    String[] opts = {"RIGHT", "LEFT", "BELOW", "ABOVE", "ONTOP"};
                    // Cycles RIGHT, LEFT, BELOW, ABOVE, ONTOP and back to RIGHT. An unrecognised
                    // stored value gives index -1, so the next value is RIGHT.
                    int idx = Arrays.asList(opts).indexOf(LotusHudConfig.greedCoinTextPos);
                    LotusHudConfig.greedCoinTextPos = opts[(idx + 1) % opts.length];
                    LotusHudConfig.save();
                }),

            new ToggleButtonSetting("format", new TextComponent("Format"),
                new TextComponent("Number format."),
                () -> {
                    switch (LotusHudConfig.greedCoinFormat) {
                        case "SHORT": return "Short (1.23k)";
                        case "LONG": return "Long (1,234)";
                        default: return "Full";
                    }
                },
                () -> {
                    // Cycles SHORT, LONG, FULL and back to SHORT. Any value other than SHORT or
                    // LONG counts as FULL, both here and in the label above.
                    String next;
                    switch (LotusHudConfig.greedCoinFormat) {
                        case "SHORT": next = "LONG"; break;
                        case "LONG": next = "FULL"; break;
                        default: next = "SHORT"; break;
                    }
                    LotusHudConfig.greedCoinFormat = next; LotusHudConfig.save();
                }),

            new ToggleButtonSetting("colored_text", new TextComponent("Colored Text"),
                new TextComponent("Gold color for the count."),
                () -> LotusHudConfig.greedCoinColored ? "On" : "Off",
                () -> { LotusHudConfig.greedCoinColored = !LotusHudConfig.greedCoinColored; LotusHudConfig.save(); })
        );
    }
}
