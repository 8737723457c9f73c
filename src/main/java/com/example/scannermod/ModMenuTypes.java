/*
 * Registers the scanner menu type under the mod id. Its client-side factory rebuilds a ScannerMenu
 * from the opening data: first a boolean for the hand, then the structure ids written by
 * ScannerMenu.writeStructureIds. Both sides must keep this order, because the reads consume the
 * buffer in sequence.
 */
package com.example.scannermod;

import com.example.scannermod.menu.ScannerMenu;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(BuiltInRegistries.MENU, ScannerMod.MODID);

    /**
     * The client side reads the boolean that ScannerItem.use writes: true means the off hand;
     * then the structure ids.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<ScannerMenu>> SCANNER_MENU =
            MENU_TYPES.register("scanner", () -> IMenuTypeExtension.create((id, inv, buf) ->
                    new ScannerMenu(id, inv, buf.readBoolean() ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND,
                            ScannerMenu.readStructureIds(buf))));
}
