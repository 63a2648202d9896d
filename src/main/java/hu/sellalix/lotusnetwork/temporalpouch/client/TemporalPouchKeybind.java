package hu.sellalix.lotusnetwork.temporalpouch.client;

import com.mojang.blaze3d.platform.InputConstants;

import hu.sellalix.lotusnetwork.temporalpouch.TemporalPouchStorage;
import hu.sellalix.lotusnetwork.temporalpouch.TemporalPouches;

import iskallia.vault.core.vault.ClientVaults;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Owns the {@code KeyMapping} that opens the affix wheel and the {@link TickEvent.ClientTickEvent} handler that
 * opens / closes the {@link TemporalWheelScreen}.
 *
 * <p>Open condition: {@code ClientVaults.getActive().isPresent()} (an active vault on the client) AND the player
 * holds a non-empty pouch. Outside an active vault the keybind does nothing.
 */
@Mod.EventBusSubscriber(modid = "lotusnetwork", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class TemporalPouchKeybind {

    private TemporalPouchKeybind() {}

    /**
     * Default key is V (GLFW key code 86). KEYSYM type so the user can rebind it via the standard Controls UI.
     */
    public static final KeyMapping WHEEL_KEY = new KeyMapping(
            "key.lotusnetwork.temporal_wheel",
            InputConstants.Type.KEYSYM,
            86,
            "key.categories.lotusnetwork");

    /**
     * Direct GLFW probe for the wheel key, so the held state can be read every tick, also while the wheel screen
     * is open.
     *
     * <p>If the user rebinds the key in Controls, this still works — we read whatever {@code WHEEL_KEY.getKey()}
     * currently points at, not a hardcoded GLFW constant.
     */
    private static boolean rawKeyDown(Minecraft mc) {
        try {
            InputConstants.Key key = WHEEL_KEY.getKey();
            // Mouse-bound or unbound keys are not probed and read as not held, so the wheel cannot
            // open from them.
            if (key == null || key.m_84868_() != InputConstants.Type.KEYSYM || key.m_84873_() < 0) return false;
            // Polls the window directly, since key mappings stop updating while a screen has
            // focus.
            return InputConstants.m_84830_(mc.m_91268_().m_85439_(), key.m_84873_());
        } catch (Throwable t) {
            return false;
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase runs, so each client tick is handled once.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        Screen screen = mc.f_91080_;
        boolean down = rawKeyDown(mc);

        // Releasing the key while the wheel is open commits whatever is hovered; with nothing
        // hovered it just closes.
        if (screen instanceof TemporalWheelScreen wheel) {
            // Hold-and-release: confirm the hovered affix on key release, close cancels.
            if (!down) wheel.confirmSelection();
            return;
        }
        // Any other open screen blocks both opening and release handling.
        if (screen != null) return; // some other menu is open — don't disturb.

        if (!down) return;

        // Open the wheel only inside an active vault, only when there's something in the pouch.
        boolean inVault = ClientVaults.getActive().isPresent();
        // Both checks run every tick while the key is held, but once the wheel is open the branch
        // above returns early, so it is not reopened each tick.
        if (inVault && TemporalPouches.hasNonEmptyPouch(mc.f_91074_)) {
            // The screen gets a snapshot of the first pouch, which may differ from the one passed
            // to hasNonEmptyPouch only if those helpers disagree.
            mc.m_91152_(new TemporalWheelScreen(
                    TemporalPouchStorage.entries(TemporalPouches.firstPouch(mc.f_91074_))));
        }
    }
}
