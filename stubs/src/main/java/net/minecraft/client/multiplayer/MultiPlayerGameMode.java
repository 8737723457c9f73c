// Stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import standin.*;

/**
 * Calls go to Host.current() rather than to a server connection.
 */
public class MultiPlayerGameMode {
    public InteractionResult useItem(Player player, InteractionHand hand) { return Host.current().useItem(hand); }
    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType clickType, Player player) {
        Host.current().slotClick(containerId, slotId, button, clickType);
    }
}
