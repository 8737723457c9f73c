/*
 * Registers the mod's single sound event, scanner_scan, through a deferred register under the mod
 * id. createVariableRangeEvent gives it a hearing range that follows the volume it is played at,
 * not a fixed range.
 */
package com.example.scannermod;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, ScannerMod.MODID);

    /** Played by the server on every paid scan; its file is listed in sounds.json. */
    public static final DeferredHolder<SoundEvent, SoundEvent> SCANNER_SCAN =
            SOUNDS.register("scanner_scan", () -> SoundEvent.createVariableRangeEvent(
                    ResourceLocation.fromNamespaceAndPath(ScannerMod.MODID, "scanner_scan")));
}
