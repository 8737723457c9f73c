// Stand-in.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import standin.*;

public final class PacketDistributor {
    /**
     * Ignores player, which the game uses to pick the connection.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Network.toClient(payload);
        for (CustomPacketPayload p : payloads) Network.toClient(p);
    }
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Network.toServer(payload);
        for (CustomPacketPayload p : payloads) Network.toServer(p);
    }
}
