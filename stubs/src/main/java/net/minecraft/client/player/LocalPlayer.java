// Stand-in.
package net.minecraft.client.player;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) { super(level); }

    /**
     * Every message goes to the overlay, while Minecraft sends non-overlay messages to chat.
     */
    @Override public void displayClientMessage(Component message, boolean overlay) { Minecraft.getInstance().gui.setOverlayMessage(message, false); }
}
