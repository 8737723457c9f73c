/*
 * Mod entry point: the constructor attaches each deferred register to the mod event bus, registers
 * the server config and adds listeners that give the scanner an energy capability and declare four
 * network payloads. A nested client-only subscriber binds the scanner menu type to its screen and
 * registers the scan key. Everything here is registration driven by mod-bus events, so the order
 * of the register calls does not matter as long as all happen in the constructor.
 */
package com.example.scannermod;

import com.example.scannermod.client.ModKeybindings;
import com.example.scannermod.config.ScannerConfig;
import com.example.scannermod.item.ScannerEnergyStorage;
import com.example.scannermod.network.MobScanPacket;
import com.example.scannermod.network.PickPacket;
import com.example.scannermod.network.ScanKeybindPacket;
import com.example.scannermod.network.ScanResultPacket;
import com.example.scannermod.screen.ScannerScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("sonar")
public class ScannerMod {

    public static final String MODID = "sonar";

    public ScannerMod(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.ITEMS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.BLOCK_ENTITIES.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        // A SERVER config is loaded per world on the server and synced to connecting clients.
        modContainer.registerConfig(ModConfig.Type.SERVER, ScannerConfig.SPEC);

        modEventBus.addListener(this::registerCapabilities);
        modEventBus.addListener(this::registerPayloads);
    }

    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Each capability query builds a fresh ScannerEnergyStorage around the queried stack, so
        // nothing kept in the wrapper object itself survives between queries.
        event.registerItem(
                Capabilities.EnergyStorage.ITEM,
                (stack, ctx) -> new ScannerEnergyStorage(stack),
                ModItems.SCANNER.get()
        );
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The registrar version "1" is compared between client and server during connection, so
        // changing it makes peers with a different value incompatible.
        PayloadRegistrar reg = event.registrar("1");
        // The keybind and pick packets travel client to server; both result packets travel server
        // to client.
        reg.playToServer(ScanKeybindPacket.TYPE, ScanKeybindPacket.CODEC, (payload, context) ->
                ScanKeybindPacket.handle(payload, context));
        reg.playToServer(PickPacket.TYPE, PickPacket.CODEC, (payload, context) ->
                PickPacket.handle(payload, context));
        reg.playToClient(ScanResultPacket.TYPE, ScanResultPacket.CODEC, (payload, context) ->
                ScanResultPacket.handle(payload, context));
        reg.playToClient(MobScanPacket.TYPE, MobScanPacket.CODEC, (payload, context) ->
                MobScanPacket.handle(payload, context));
    }

    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientSetup {

        @SubscribeEvent
        public static void onRegisterScreens(RegisterMenuScreensEvent event) {
            event.register(ModMenuTypes.SCANNER_MENU.get(), ScannerScreen::new);
        }

        @SubscribeEvent
        public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
            event.register(ModKeybindings.SCAN);
        }
    }
}
