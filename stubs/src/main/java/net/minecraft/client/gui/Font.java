// Stand-in of Minecraft 1.21.1 for the host stand-in: only what the mod and the host call.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

/** A fixed 6-pixel advance per character and a 9-pixel line. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) { return text.length() * 6; }
    public int width(FormattedText text) { return width(text.getString()); }
}
