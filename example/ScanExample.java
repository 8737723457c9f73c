// The host's part, and no more: loads the built mod through the stand-in host (stubs/), prints its
// creative tab from the host's registries, then plays one ore scan and prints what was outlined.
import java.nio.file.Path;

import com.example.scannermod.client.ScanHighlight;
import com.example.scannermod.client.ScannerRenderTypes;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.capabilities.Capabilities;
import standin.Host;

public class ScanExample {
    public static void main(String[] args) throws Exception {
        Host host = Host.create();
        // The jar path comes from the first argument; with no arguments it falls back to
        // target/sonar.jar.
        host.load(Path.of(args.length > 0 ? args[0] : "target/sonar.jar"));

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("sonar:sonar_tab"));
        // The tab's display items are filled only by buildContents, so the loop below would see
        // nothing without this call.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        System.out.println(tab.getDisplayName().getString());
        for (ItemStack stack : tab.getDisplayItems()) {
            System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + "  " + stack.getHoverName().getString());
        }

        // Two iron ores stacked at x 3 and one gold ore at x -2 give the scan something to find;
        // the gold lets the printout show what the iron pick changes.
        host.setBlock(3, 64, 0, "iron_ore");
        host.setBlock(3, 63, 0, "iron_ore");
        host.setBlock(-2, 62, 4, "gold_ore");
        ItemStack scanner = new ItemStack(tab.getIconItem().getItem());
        // Setting scanModule to true installs the scan module directly, through the same key that
        // module slot 0 of ScannerMenu reads and writes.
        CustomData.update(DataComponents.CUSTOM_DATA, scanner, t -> t.putBoolean("scanModule", true));
        // With simulate false the charge is committed; receiveEnergy accepts at most the free
        // capacity.
        scanner.getCapability(Capabilities.EnergyStorage.ITEM).receiveEnergy(50000, false);
        host.give(0, scanner);

        // The next step clicks a picker row of the scanner screen, so this sneaking use has to
        // leave that screen open.
        host.setShiftKeyDown(true);
        host.useItem(InteractionHand.MAIN_HAND);
        host.setShiftKeyDown(false);
        // Finds the unticked Iron Ore row that ScannerScreen.toggles drew; orElseThrow ends the
        // run when the row is absent.
        var row = host.renderFrame().gui().stream().filter(d -> "[ ] Iron Ore".equals(d.text())).findFirst().orElseThrow();
        // A left click (button 0) one pixel inside the row's corner makes ScannerScreen send a
        // PickPacket with that row's button id.
        host.minecraft.screen.mouseClicked(row.x() + 1, row.y() + 1, 0);
        host.closeScreen();
        host.useItem(InteractionHand.MAIN_HAND);

        System.out.println("Scan with \"Iron Ore\" picked:");
        // ScanHighlight.get returns an empty map once its ten-second window has passed.
        ScanHighlight.get().forEach((pos, rgb) -> System.out.printf("  %s  rgb(%.2f, %.2f, %.2f)%n", pos, rgb[0], rgb[1], rgb[2]));
        // SCANNER_LINES draws in LINES mode with two vertices per edge, so half the vertex count
        // is the edge count.
        System.out.println("  outline edges drawn: " + host.renderFrame().vertices().get(ScannerRenderTypes.SCANNER_LINES).size() / 2);
        System.out.println("  energy left: " + scanner.getCapability(Capabilities.EnergyStorage.ITEM).getEnergyStored() + " FE");
    }
}
