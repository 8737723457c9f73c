// Stand-in.
package net.neoforged.neoforge.client.gui;

import java.util.*;
import net.minecraft.resources.*;

public final class VanillaGuiLayers {
    public static final ResourceLocation CROSSHAIR = ResourceLocation.withDefaultNamespace("crosshair");
    public static final ResourceLocation HOTBAR = ResourceLocation.withDefaultNamespace("hotbar");
    /**
     * The game has many more layers.
     */
    public static final List<ResourceLocation> ALL = List.of(CROSSHAIR, HOTBAR);
}
