// Stand-in.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class Gui {
    private Component overlayMessageString;

    /**
     * The animateColor flag is ignored.
     */
    public void setOverlayMessage(Component message, boolean animateColor) { overlayMessageString = message; }
    public Component overlayMessage() { return overlayMessageString; }
}
