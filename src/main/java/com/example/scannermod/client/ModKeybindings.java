/*
 * Turns presses of the scan key into server requests. After each client tick, every queued click
 * sends one empty ScanKeybindPacket, and the server then runs the scan.
 */
package com.example.scannermod.client;

import com.example.scannermod.network.ScanKeybindPacket;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The scan key (V by default). Registered in ScannerMod.ClientSetup; its clicks are read here.
 */
@EventBusSubscriber(modid = "sonar", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public class ModKeybindings {

    /**
     * The two strings are translation keys for the key name and for the mod's own category in the
     * controls list.
     */
    public static final KeyMapping SCAN = new KeyMapping("key.sonar.scan", InputConstants.KEY_V, "key.categories.sonar");

    /**
     * The while loop drains every click queued since the last tick, so quick repeated presses each
     * send a packet instead of merging into one.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        while (SCAN.consumeClick()) PacketDistributor.sendToServer(new ScanKeybindPacket());
    }
}
