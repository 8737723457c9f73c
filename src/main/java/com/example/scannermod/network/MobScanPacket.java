/*
 * Carries a map from entity UUID to name string between sides as the "sonar:mob_scan" payload. The
 * codec writes an entry count and then each entry, and the decoder reads them back in the same
 * order into a new HashMap. handle then passes that map to MobScanHighlight.set on the game
 * thread.
 */
package com.example.scannermod.network;

import com.example.scannermod.client.MobScanHighlight;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record MobScanPacket(Map<UUID, String> mobNames) implements CustomPacketPayload {

    public static final Type<MobScanPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("sonar", "mob_scan"));

    public static final StreamCodec<RegistryFriendlyByteBuf, MobScanPacket> CODEC = StreamCodec.of(
        (buf, pkt) -> {
            // The count goes first so the decoder knows how many entries to read.
            buf.writeInt(pkt.mobNames.size());
            for (var e : pkt.mobNames.entrySet()) {
                // Writes the most significant half before the least. The decoder's new
                // UUID(readLong(), readLong()) relies on Java's left-to-right argument evaluation
                // to pair the halves back correctly.
                buf.writeLong(e.getKey().getMostSignificantBits());
                buf.writeLong(e.getKey().getLeastSignificantBits());
                buf.writeUtf(e.getValue());
            }
        },
        buf -> {
            int size = buf.readInt();
            Map<UUID, String> map = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                UUID uuid = new UUID(buf.readLong(), buf.readLong());
                map.put(uuid, buf.readUtf());
            }
            return new MobScanPacket(map);
        }
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(MobScanPacket pkt, IPayloadContext ctx) {
        // enqueueWork defers the call to the main game thread instead of running it on the network
        // thread that decoded the packet.
        ctx.enqueueWork(() -> MobScanHighlight.set(pkt.mobNames()));
    }
}
