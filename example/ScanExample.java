// The host's part, and no more: loads the built mod through the stand-in host (stubs/), prints the
// items of its creative tab as the host's registries hold them, then plays one ore scan.
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import standin.Host;

public class ScanExample {
    public static void main(String[] args) throws Exception {
        Host host = Host.create();
        host.load(Path.of(args.length > 0 ? args[0] : "target/sonar.jar"));

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("sonar:sonar_tab"));
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        System.out.println(tab.getDisplayName().getString());
        for (ItemStack stack : tab.getDisplayItems()) {
            System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + "  " + stack.getHoverName().getString());
        }
    }
}
