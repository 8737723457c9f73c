/*
 * Runs the key-triggered scan on the server. ModKeybindings sends the empty payload. The handler,
 * queued onto the main thread, finds a scanner the player carries and scans around them through
 * ScannerItem.scanForCurios. Unless a mob module is installed, it sends the found positions back
 * as a ScanResultPacket, and the client's handler passes them to ScanHighlight for the outlines.
 */
package com.example.scannermod.network;

import com.example.scannermod.item.ScannerItem;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent by the client when the scan key is pressed. Carries nothing.
 */
public record ScanKeybindPacket() implements CustomPacketPayload {

    public static final Type<ScanKeybindPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("sonar", "scan_keybind"));

    /**
     * The unit codec writes no bytes and decodes every packet to that same empty instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ScanKeybindPacket> CODEC = StreamCodec.unit(new ScanKeybindPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ScanKeybindPacket pkt, IPayloadContext ctx) {
        // enqueueWork moves the world access off the network thread and onto the main server
        // thread.
        ctx.enqueueWork(() -> {
            Player player = ctx.player();
            ItemStack stack = findScanner(player);
            // A player without a scanner gets no scan and no reply.
            if (stack.isEmpty()) return;
            Map<BlockPos, float[]> result = ScannerItem.scanForCurios(player.level(), player, stack);
            // A mob result has already gone out as MobScanPacket.
            if (!ScannerItem.hasMobModule(stack))
                PacketDistributor.sendToPlayer((ServerPlayer) player, new ScanResultPacket(result));
        });
    }

    /** Main hand, off hand, then the inventory; EMPTY when the player carries no scanner. */
    private static ItemStack findScanner(Player player) {
        // Both hands are checked first, in InteractionHand order, and then the inventory from slot
        // 0 upward, so a held scanner wins over one carried elsewhere.
        for (InteractionHand hand : InteractionHand.values())
            if (player.getItemInHand(hand).getItem() instanceof ScannerItem) return player.getItemInHand(hand);
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() instanceof ScannerItem) return stack;
        }
        return ItemStack.EMPTY;
    }
}
