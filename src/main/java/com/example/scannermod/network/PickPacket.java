package com.example.scannermod.network;

import com.example.scannermod.menu.ScannerMenu;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * A picker row clicked in the scanner screen, by its menu button id. A container button click
 * carries its id as one byte, too narrow for these ids.
 */
public record PickPacket(int id) implements CustomPacketPayload {

    public static final Type<PickPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("sonar", "pick"));

    public static final StreamCodec<RegistryFriendlyByteBuf, PickPacket> CODEC = StreamCodec.of(
        (buf, pkt) -> buf.writeVarInt(pkt.id),
        buf -> new PickPacket(buf.readVarInt())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(PickPacket pkt, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();
            if (player.containerMenu instanceof ScannerMenu menu && menu.stillValid(player) && menu.clickMenuButton(player, pkt.id()))
                menu.broadcastChanges();
        });
    }
}
