// Stand-in of Minecraft 1.21.1 for the host stand-in: only what the mod and the host call.
package net.minecraft.client.multiplayer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import standin.Host;

/** What the client does, then sends to the integrated server. */
public class MultiPlayerGameMode {
    public InteractionResult useItem(Player player, InteractionHand hand) { return Host.current().useItem(hand); }
    public void handleInventoryButtonClick(int containerId, int buttonId) { Host.current().buttonClick(containerId, buttonId); }
    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType clickType, Player player) {
        Host.current().slotClick(containerId, slotId, button, clickType);
    }
}
