// Stand-in for Forge: a message channel in loopback: each message is encoded, decoded and handed to its handler at once. Not the real code.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();
    /** Every message the client sent to the server on this channel, in order. */
    public final List<Object> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    /** Registering a type again replaces it (a fresh host start in the same JVM). */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(index, encoder, decoder, handler));
    }

    /** Sent by the client: the sender is the integrated server's player with the local player's UUID. */
    public <M> void sendToServer(M msg) {
        sent.add(msg);
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer sender = server == null || mc == null || mc.f_91074_ == null ? null
                : server.m_6846_().m_11259_(mc.f_91074_.m_142081_());
        // Handled at once on this thread; Forge queues it for the network thread.
        receive(msg, sender);
    }

    /** Delivers msg as if it came over the wire from sender (null: from the server to this client). */
    @SuppressWarnings("unchecked")
    public <M> void receive(M msg, ServerPlayer sender) {
        // Looked up by class, index unused; Forge tags each packet with the index.
        Message<M> m = (Message<M>) messages.get(msg.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder().accept(msg, buf);
        M decoded = m.decoder().apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        m.handler().accept(decoded, () -> ctx);
    }
}
