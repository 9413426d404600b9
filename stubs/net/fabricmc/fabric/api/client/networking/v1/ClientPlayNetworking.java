// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers, and sending to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3244;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static void registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        RECEIVERS.put(channel, handler);
    }

    public static boolean canSend(class_2960 channel) {
        return class_310.method_1551().connection != null && ServerPlayNetworking.RECEIVERS.containsKey(channel);
    }

    /**
     * Fabric API writes a network packet here; this stub instead runs the server's receiver at
     * once, on the caller's thread.
     */
    public static void send(class_2960 channel, class_2540 buf) {
        class_3244 server = class_310.method_1551().connection.server;
        ServerPlayNetworking.RECEIVERS.get(channel).receive(server.server, server.player, server, buf, ClientPlayNetworking::send);
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
