// Stand-in.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class Font {
    public final int lineHeight = 9;

    /**
     * Every character counts as six pixels wide, unlike real glyph widths.
     */
    public int width(String text) { return text.length() * 6; }
    public int width(FormattedText text) { return width(text.getString()); }
}
