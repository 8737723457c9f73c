// Stand-in.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;
import net.minecraft.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }

    public String getKey() { return text; }
    @Override public Style getStyle() { return style; }
    /**
     * Only the colour of the format is applied here; Minecraft's applyFormat also sets bold,
     * italic and the other flags.
     */
    public MutableComponent withStyle(ChatFormatting format) { style = style.withColor(format); return this; }
    public MutableComponent withStyle(UnaryOperator<Style> op) { style = op.apply(style); return this; }

    @Override public String getString() {
        if (args == null) return text;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        return String.format(Language.getInstance().getOrDefault(text), shown);
    }
    @Override public String toString() { return getString(); }
}
