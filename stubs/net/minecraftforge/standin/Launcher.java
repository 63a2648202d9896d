// Stand-in for Forge: the stand-in host's start (load the mod, post the loading events, start a server, run typed commands). Not the real code.
package net.minecraftforge.standin;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.spongepowered.asm.mixin.connect.IMixinConnector;

/**
 * {@code java net.minecraftforge.standin.Launcher server|client}, then one command per input line.
 * Tests: {@code Launcher.start(Dist)}, then act on its server, overworld and player, {@code join}, {@code tick()}, {@code run(line)}.
 * Each start is a fresh host: it clears the Forge bus, the registries, key bindings and test-added mods,
 * then loads the mod again (a new mod bus; the mod's own statics, and the Minecraft client of an earlier
 * client start, are not reset). The mod's classes are
 * looked for where META-INF/mods.toml is and in the class path's directories; the stand-in libraries and
 * the mixin package are not loaded.
 */
public final class Launcher {
    private static final List<String> SKIPPED = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/",
            "iskallia/", "org/spongepowered/", "software/bernie/", "net/p3pp3rf1y/", "top/theillusivec4/",
            "hu/sellalix/lotusnetwork/mixin/");
    public static final String PLAYER_NAME = "Dev";

    public final Dist dist;
    public final IEventBus modBus = new EventBus();
    public final Object mod;
    public final MinecraftServer server;
    public final ServerLevel overworld;
    /** Client start only: the singleplayer player on the integrated server, its client twin and the client commands. */
    public final ServerPlayer player;
    public final LocalPlayer localPlayer;
    public final CommandDispatcher<CommandSourceStack> clientCommands;
    /** Client start only: the renderers the mod registered (EntityRenderersEvent.RegisterRenderers). */
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    public PrintStream out = System.out;

    public static void main(String[] args) throws IOException {
        if (args.length != 1 || !(args[0].equals("server") || args[0].equals("client"))) {
            System.err.println("usage: Launcher server|client   (then one command per line on standard input)");
            return;
        }
        // Log4j's default shows only errors; a server console also shows the mod's warnings (e.g. a malformed config).
        org.apache.logging.log4j.core.config.Configurator.setRootLevel(org.apache.logging.log4j.Level.WARN);
        Launcher host = start(args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        host.out.println("Lotus Network started (" + args[0] + "). Type commands, one per line.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) host.run(line);
        }
    }

    public static synchronized Launcher start(Dist dist) {
        return new Launcher(dist);
    }

    private Launcher(Dist dist) {
        this.dist = dist;
        boolean client = dist == Dist.CLIENT;
        FMLEnvironment.dist = dist;
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        for (IForgeRegistry<?> r : ForgeRegistries.all()) ((ForgeRegistry<?>) r).clear();
        ModList.get().resetToHost();
        ClientRegistry.KEY_BINDINGS.clear();
        MenuScreens.SCREENS.clear();
        NetworkHooks.lastOpened = null;
        ServerLifecycleHooks.setCurrentServer(null);
        Minecraft mc = client ? new Minecraft(FMLPaths.GAMEDIR.get().toFile()) : null;

        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        connectMixins();
        List<Class<?>> classes = modClasses();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class found"));
        try {
            var ctor = modClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            mod = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && List.of(sub.value()).contains(dist))
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        for (IForgeRegistry<?> r : ForgeRegistries.all()) modBus.post(new RegistryEvent.Register<>(r));
        modBus.post(new FMLCommonSetupEvent());
        if (client) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new RegisterShadersEvent(ResourceManager.CLASSPATH));
            modBus.post(renderers);
            modBus.post(new TextureStitchEvent.Pre(new TextureAtlas(InventoryMenu.f_39692_)));
            clientCommands = new CommandDispatcher<>();
            MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(clientCommands));
        } else {
            clientCommands = null;
        }

        server = new MinecraftServer();
        overworld = server.m_129783_();
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));

        if (client) {
            // Singleplayer with cheats on: the host player is an operator.
            player = join(PLAYER_NAME, true);
            mc.singleplayerServer = server;
            mc.f_91073_ = new Level(true);
            localPlayer = new LocalPlayer(mc.f_91073_, player.m_36316_());
            mc.f_91074_ = localPlayer;
            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent(localPlayer));
        } else {
            player = null;
            localPlayer = null;
        }
    }

    /** A player (offline UUID from the name) joins the overworld; an operator gets permission level 4. */
    public ServerPlayer join(String name, boolean operator) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        ServerPlayer p = new ServerPlayer(server, overworld, profile);
        server.m_6846_().add(p, operator ? 4 : 0);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    /** One game tick: the server tick between ServerTickEvent START and END on the Forge bus (client start: ClientTickEvents too). */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        server.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        if (localPlayer != null) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /** Runs a typed line as the console (server start) or the player (client start; "lotusclient" lines go to the client commands). */
    public int run(String line) {
        String command = line.startsWith("/") ? line.substring(1) : line;
        if (player == null) return run(server.m_129893_(), command, server.m_129892_().m_82094_());
        boolean clientSide = command.equals("lotusclient") || command.startsWith("lotusclient ");
        return run(player.m_20203_(), command, clientSide ? clientCommands : server.m_129892_().m_82094_());
    }

    /** Runs a command from the given source on the server's dispatcher. */
    public int run(CommandSourceStack source, String line) {
        return run(source, line.startsWith("/") ? line.substring(1) : line, server.m_129892_().m_82094_());
    }

    private int run(CommandSourceStack source, String command, CommandDispatcher<CommandSourceStack> dispatcher) {
        // A player's new chat lines (command feedback included), else what the source itself was sent.
        List<Component> shown = source.m_81373_() instanceof Player p ? p.messages : source.messages;
        int seen = shown.size();
        int result = 0;
        String error = null;
        try {
            result = dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            error = e.getMessage();
        } catch (RuntimeException e) {
            error = "An unexpected error occurred trying to execute that command: " + e;
            e.printStackTrace();
        }
        for (Component c : List.copyOf(shown.subList(seen, shown.size()))) out.println(c.getString());
        if (error != null) out.println(error);
        else out.println("(result " + result + ")");
        return result;
    }

    /** As Forge does: runs the mixin connector a jar manifest names (MixinConnector: class), when the mod runs from its jar. */
    private static void connectMixins() {
        try {
            for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/MANIFEST.MF"))) {
                try (InputStream in = url.openStream()) {
                    String name = new Manifest(in).getMainAttributes().getValue("MixinConnector");
                    if (name != null) ((IMixinConnector) Class.forName(name).getDeclaredConstructor().newInstance()).connect();
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot run the mixin connector", e);
        }
    }

    /** The mod's classes: in the roots holding META-INF/mods.toml and the class path's directories. */
    private static List<Class<?>> modClasses() {
        ClassLoader loader = Launcher.class.getClassLoader();
        Set<Path> roots = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                roots.add(url.getProtocol().equals("jar")
                        ? Paths.get(((JarURLConnection) url.openConnection()).getJarFileURL().toURI())
                        : Paths.get(url.toURI()).getParent().getParent());
            }
            for (String e : System.getProperty("java.class.path").split(File.pathSeparator))
                if (Files.isDirectory(Paths.get(e))) roots.add(Paths.get(e));
            Set<String> names = new LinkedHashSet<>();
            for (Path root : roots) {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) {
                        files.map(f -> root.relativize(f).toString().replace(File.separatorChar, '/')).forEach(names::add);
                    }
                } else {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        jar.stream().map(e -> e.getName()).forEach(names::add);
                    }
                }
            }
            List<Class<?>> classes = new ArrayList<>();
            for (String n : names) {
                if (!n.endsWith(".class") || n.endsWith("module-info.class") || n.endsWith("package-info.class")
                        || SKIPPED.stream().anyMatch(n::startsWith)) continue;
                try {
                    classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
                } catch (ClassNotFoundException | LinkageError e) {
                    System.err.println("[Launcher] skipped " + n + ": " + e);
                }
            }
            return classes;
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot scan the mod's classes", e);
        }
    }
}
