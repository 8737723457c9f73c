// Stand-in host (not a game or NeoForge API): the payloads the mod registered, and their delivery
// between the integrated server and the client, each one encoded and decoded through its codec.
package standin;

import io.netty.buffer.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;

/**
 * Delivers at the moment of the call, on the caller's thread, instead of sending a packet over a
 * connection as the game does; a repeated payload id, a payload sent in the direction it was not
 * registered for, or bytes left unread after decoding throw IllegalStateException.
 */
public final class Network {
    private record Registration<T>(String version, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toServer) {}

    /** Runs the work at once: the stand-in's client and server threads are the caller's. */
    private record Context(Player player) implements IPayloadContext {
        @Override public CompletableFuture<Void> enqueueWork(Runnable task) { task.run(); return CompletableFuture.completedFuture(null); }
    }

    private static final Map<ResourceLocation, Registration<?>> PAYLOADS = new LinkedHashMap<>();

    public static Set<ResourceLocation> registered() { return PAYLOADS.keySet(); }

    public static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, String version,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toServer) {
        if (PAYLOADS.putIfAbsent(type.id(), new Registration<>(version, codec, handler, toServer)) != null) {
            throw new IllegalStateException("Payload " + type.id() + " registered twice");
        }
    }

    public static void toClient(CustomPacketPayload payload) { deliver(payload, false, Host.current().minecraft.player); }
    public static void toServer(CustomPacketPayload payload) { deliver(payload, true, Host.current().serverPlayer); }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(CustomPacketPayload payload, boolean toServer, Player receiver) {
        Registration<T> r = (Registration<T>) PAYLOADS.get(payload.type().id());
        if (r == null || r.toServer != toServer) throw new IllegalStateException("No " + (toServer ? "server" : "client") + " handler for " + payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), receiver.level().registryAccess());
        r.codec.encode(buf, (T) payload);
        T decoded = r.codec.decode(buf);
        if (buf.readableBytes() != 0) throw new IllegalStateException(payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
        r.handler.handle(decoded, new Context(receiver));
        if (toServer) Host.current().sync();
    }
}
