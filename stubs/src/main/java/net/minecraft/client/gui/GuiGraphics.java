// Stand-in.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
    public record Drawn(String kind, String text, float x, float y, float x2, float y2, int color) {}

    /**
     * Draw calls are recorded here, with corners mapped through the current pose, instead of being
     * rendered.
     */
    public final List<Drawn> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }
    public void fill(int x1, int y1, int x2, int y2, int color) { record("fill", null, x1, y1, x2, y2, color); }
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        record("text", text, x, y, x + font.width(text), y + font.lineHeight, color);
        return x + font.width(text);
    }
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }
    public void renderItem(ItemStack stack, int x, int y) { record("item", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(), x, y, x + 16, y + 16, 0); }

    private void record(String kind, String text, float x1, float y1, float x2, float y2, int color) {
        Vector4f a = pose.last().pose().transform(new Vector4f(x1, y1, 0, 1));
        Vector4f b = pose.last().pose().transform(new Vector4f(x2, y2, 0, 1));
        drawn.add(new Drawn(kind, text, a.x, a.y, b.x, b.y, color));
    }
}
