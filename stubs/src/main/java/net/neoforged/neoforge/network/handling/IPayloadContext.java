// Stand-in of NeoForge 21.1 for the host stand-in: only what the mod and the host call.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** Runs the task on the side's main thread. */
    CompletableFuture<Void> enqueueWork(Runnable task);
    /** The player on the receiving side: the server's sender, or the client's own player. */
    Player player();
}
