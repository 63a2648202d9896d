/*
 * Starts the mod once per distribution, client and server, from an emptied lotus config directory,
 * then checks registration and default config files. For each of four holder classes, every
 * RegistryObject must resolve to the same object its registry holds, and menus must have screens
 * on the client only. The listed config files must be written with their default values.
 */
package hu.sellalix.lotusnetwork;

import static org.junit.jupiter.api.Assertions.*;

import hu.sellalix.lotusnetwork.block.ModBlocks;
import hu.sellalix.lotusnetwork.block.entity.ModBlockEntities;
import hu.sellalix.lotusnetwork.item.ModItems;
import hu.sellalix.lotusnetwork.menu.ModMenus;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

class StartupTest {
    @ParameterizedTest
    @EnumSource(Dist.class)
    void startFillsRegistriesAndWritesDefaultConfigs(Dist dist) throws Exception {
        Path dir = FMLPaths.CONFIGDIR.get().resolve("lotus");
        // Deletes the directory tree deepest path first, as reverse path order puts children
        // before parents. Each config checked below is then one written by this start, not one
        // left from an earlier run or the other distribution.
        if (Files.exists(dir)) Files.walk(dir).map(Path::toFile).sorted((a, b) -> -a.compareTo(b)).forEach(File::delete);
        Launcher.start(dist);
        for (Class<?> c : new Class<?>[] {ModItems.class, ModBlocks.class, ModBlockEntities.class, ModMenus.class}) {
            DeferredRegister<?> register = null;
            // The last public DeferredRegister field found in the class is the register its
            // objects are checked against.
            for (Field f : c.getFields()) if (f.get(null) instanceof DeferredRegister<?> d) register = d;
            for (Field f : c.getFields()) {
                if (!(f.get(null) instanceof RegistryObject<?> ro)) continue;
                // assertSame requires the very instance the holder resolves, not an equal object;
                // the registry id is the failure message.
                assertSame(ro.get(), register.getRegistry().getValue(ro.getId()), ro.getId().toString());
                // Client wiring: each menu gets its screen on the client only.
                if (c == ModMenus.class) assertEquals(dist == Dist.CLIENT, MenuScreens.SCREENS.containsKey(ro.get()));
            }
        }
        // Each fragment is matched after all whitespace is stripped from the file, so
        // pretty-printing does not matter: a file containing "pointsPerEgg": 10 on its own line
        // still matches.
        Map<String, String> defaults = Map.of("statue_cauldron.json", "\"pointsPerEgg\":10",
                "reputation_scroll.json", "\"minReputation\":5,\"maxReputation\":15",
                "companion_unlocks.json", "\"globalUnlocks\":[]", "vendor_greed.json", "\"discountPercent\":20.0",
                "companion_extra_temporals.json", "\"levels\":[10,20,30,40,50,60,70,80,90,100]",
                "particle_reduction.json", "\"disableTotemEffects\":true,\"disableNovaEffects\":true",
                "temporal_pouch.json", "\"maxPerSlot\":8", "lotus_statue_omega.json", "\"MAX_ACCELERATION_CHIPS\":3");
        for (var e : defaults.entrySet())
            assertTrue(Files.readString(dir.resolve(e.getKey())).replaceAll("\\s", "").contains(e.getValue()), e.getKey());
        // The four loot statue tables are checked only for a DROPS key.
        for (String s : new String[] {"vault", "gift", "mega_gift", "arena"})
            assertTrue(Files.readString(dir.resolve("lotus_statue_" + s + ".json")).contains("\"DROPS\""), s);
    }
}
