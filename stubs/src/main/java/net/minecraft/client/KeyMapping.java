// Stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import java.util.*;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final int defaultKey;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) { this.name = name; this.defaultKey = keyCode; ALL.add(this); }

    /**
     * Every mapping with this default key is clicked, while Minecraft clicks the one mapping
     * looked up by its current binding.
     */
    public static void click(InputConstants.Key key) { ALL.stream().filter(k -> k.defaultKey == key.getValue()).forEach(k -> k.clickCount++); }
    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
    public String getName() { return name; }
    public int getDefaultKey() { return defaultKey; }
}
