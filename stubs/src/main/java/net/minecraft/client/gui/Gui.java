// Stand-in of Minecraft 1.21.1 for the host stand-in: only what the mod and the host call.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    private Component overlayMessageString;

    public void setOverlayMessage(Component message, boolean animateColor) { overlayMessageString = message; }
    /** The action-bar message shown last, for the host to read back. */
    public Component overlayMessage() { return overlayMessageString; }
}
