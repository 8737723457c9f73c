/*
 * Carries a scan result from server to client as a map of block positions to {r, g, b} outline
 * colours. The codec writes and reads the same layout, and the client handler hands the decoded
 * map to ScanHighlight, which copies it and shows it for ten seconds.
 */
package com.example.scannermod.network;

import com.example.scannermod.client.ScanHighlight;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The blocks found by a scan-key scan, each with its outline colour.
 */
public record ScanResultPacket(Map<BlockPos, float[]> positions) implements CustomPacketPayload {

    public static final Type<ScanResultPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("sonar", "scan_result"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ScanResultPacket> CODEC = StreamCodec.of(
        (buf, pkt) -> {
            // The count, then each position as a long followed by r, g, b.
            buf.writeInt(pkt.positions.size());
            for (var e : pkt.positions.entrySet()) {
                // asLong packs x, y and z into one long; the decoder reverses it with BlockPos.of.
                buf.writeLong(e.getKey().asLong());
                // Only the first three floats of each colour array are sent.
                buf.writeFloat(e.getValue()[0]);
                buf.writeFloat(e.getValue()[1]);
                buf.writeFloat(e.getValue()[2]);
            }
        },
        buf -> {
            int size = buf.readInt();
            // Sized from the count so the map does not need to grow while entries are read.
            Map<BlockPos, float[]> map = new HashMap<>(size);
            // Reads each entry in the order the encoder wrote it: position, then r, g and b.
            for (int i = 0; i < size; i++) {
                BlockPos pos = BlockPos.of(buf.readLong());
                map.put(pos, new float[]{buf.readFloat(), buf.readFloat(), buf.readFloat()});
            }
            return new ScanResultPacket(map);
        }
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ScanResultPacket pkt, IPayloadContext ctx) {
        // Queued so that the swap of ScanHighlight's static state happens on the client game
        // thread, not the network thread.
        ctx.enqueueWork(() -> ScanHighlight.set(pkt.positions()));
    }
}
