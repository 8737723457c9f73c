/*
 * Checks the scanner's energy as seen by other mods through the item capability, along with the
 * durability bar, the tooltip and ScannerEnergyStorage. It then uses inventory clicks in the
 * module menu to install modules, an upgrade and a battery. Menu slot 36+n is hotbar slot n, so
 * click(37) picks up whatever give put in hotbar slot 1. Module slots take only their own kind of
 * item. A right-click with no module fails without spending energy.
 */
package com.example.scannermod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scannermod.item.ScannerEnergyStorage;
import com.example.scannermod.item.ScannerItem;
import com.example.scannermod.menu.ScannerMenu;
import com.example.scannermod.screen.ScannerScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.energy.IEnergyStorage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnergyAndMenuTest extends ModHost {

    @BeforeAll
    static void load() throws Exception { boot(h -> {}); }

    private static String tooltip(ItemStack stack) {
        // Index 1 is the line under the item name, where the scanner shows stored/max energy.
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).get(1).getString();
    }

    private static void click(int slot) {
        // The left PICKUP click goes through the client game mode, and the asserts read its effect
        // on the server player's menu.
        host.minecraft.gameMode.handleInventoryMouseClick(host.serverPlayer.containerMenu.containerId, slot, 0, ClickType.PICKUP, host.minecraft.player);
    }

    @Test
    void otherModsChargeTheScannerThroughTheCapability() {
        ItemStack stack = give(0, 0);
        IEnergyStorage energy = held().getCapability(Capabilities.EnergyStorage.ITEM);
        // Capacity is 50000, so an offer of 80000 stores only 50000. Taking out 37500 then leaves
        // 12500.
        assertEquals(50000, energy.receiveEnergy(80000, false));
        assertEquals(50000, energy.getEnergyStored());
        assertEquals(37500, energy.extractEnergy(37500, false));
        assertTrue(held().isBarVisible());
        // 12500/50000 is a quarter of the 13-pixel bar, 3.25, which shows as width 3.
        assertEquals(3, held().getBarWidth());
        assertEquals(0x55FF55, held().getBarColor());
        assertEquals("12500/50000FE", tooltip(held()));

        ScannerEnergyStorage storage = new ScannerEnergyStorage(held());
        // consume is all or nothing. Asking for 20000 of 12500 fails and takes nothing, while
        // asking for exactly the stored 12500 succeeds and empties the storage.
        assertFalse(storage.consume(20000));
        assertEquals(12500, storage.getEnergyStored());
        assertTrue(storage.consume(12500));
        assertEquals(0, storage.getEnergyStored());

        // With the creativeEnergyModule flag set, the tooltip shows infinity for both numbers and
        // the bar is hidden.
        CustomData.update(DataComponents.CUSTOM_DATA, held(), t -> t.putBoolean("creativeEnergyModule", true));
        assertEquals("∞/∞FE", tooltip(held()));
        assertFalse(held().isBarVisible());
    }

    @Test
    void theMenuInstallsAndRemovesModulesOnTheScanner() {
        give(0, 50000);
        host.give(1, new ItemStack(ModItems.SCAN_MODULE.get()));
        host.give(2, new ItemStack(ModItems.UPGRADE_2.get()));
        host.give(3, new ItemStack(ModItems.BATTERY_1.get()));
        openScreen(InteractionHand.MAIN_HAND);
        assertInstanceOf(ScannerScreen.class, host.minecraft.screen);
        assertInstanceOf(ScannerMenu.class, host.minecraft.player.containerMenu);
        assertFalse(host.renderFrame().layers().contains(VanillaGuiLayers.HOTBAR));

        // Each pair picks up from hotbar slots 1 to 3 and drops into menu slots 0, 7 and 8: the
        // scan module, the upgrade and the battery.
        click(37); click(0);
        click(38); click(7);
        click(39); click(8);
        ItemStack scanner = host.minecraft.player.getItemInHand(InteractionHand.MAIN_HAND);
        assertTrue(tag(scanner).getBoolean("scanModule"));
        assertEquals(2.0f, ScannerItem.getUpgradeMultiplier(scanner));
        // upgrade_2 doubles the multiplier, so capacity goes from 50000 to 100000 while the stored
        // 50000 stays as it is.
        assertEquals("50000/100000FE", tooltip(scanner));

        // Slot 36 holds the scanner the menu was opened for. Clicking it picks nothing up.
        click(36);
        assertTrue(host.serverPlayer.containerMenu.getCarried().isEmpty(), "the held scanner stays put");
        // The battery is taken from slot 8, refused by module slot 1 so it stays on the cursor,
        // and then put back in hotbar slot 3. Capacity drops back to 50000.
        click(8);
        click(1);
        assertSame(ModItems.BATTERY_1.get(), host.serverPlayer.containerMenu.getCarried().getItem(), "a slot takes only its own kind");
        click(39);
        assertSame(ModItems.BATTERY_1.get(), host.serverPlayer.getInventory().getItem(3).getItem());
        assertEquals(50000, ScannerItem.getMaxEnergy(held()));
        host.closeScreen();
    }

    @Test
    void shiftRightClickInTheOffHandOpensTheMenuForThatScanner() {
        host.give(0, ItemStack.EMPTY);
        // Slot 40 is the off-hand. The main hand was emptied first, so only the off-hand holds a
        // scanner.
        give(40, 0);
        host.give(1, new ItemStack(ModItems.MOB_MODULE.get()));
        openScreen(InteractionHand.OFF_HAND);
        click(37); click(5);
        assertTrue(tag(host.serverPlayer.getItemInHand(InteractionHand.OFF_HAND)).getBoolean("mobModule"));
        host.closeScreen();
        host.give(40, ItemStack.EMPTY);
    }

    @Test
    void rightClickWithNoModuleFailsWithTheMessage() {
        give(0, 50000);
        // useItem returns the client's result, while lastServerResult holds the server's. Both
        // must be FAIL.
        assertEquals(InteractionResult.FAIL, host.useItem(InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.FAIL, host.lastServerResult);
        assertEquals("sonar.msg.no_module", overlayKey());
        assertEquals(ChatFormatting.RED.getColor(), host.minecraft.gui.overlayMessage().getStyle().getColor().getValue());
        assertEquals(50000, ScannerItem.getStoredEnergy(held()));
    }
}
