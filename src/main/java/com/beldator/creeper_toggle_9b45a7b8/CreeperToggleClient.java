/*
 * Client side of the creeper cycle: it keeps a static copy of the interval, charged flag and
 * active flag, which the settings screen reads and writes, and it uses the channels defined in
 * CreeperToggleMod. Pressing the registered key (GLFW U by default) opens CreeperSettingsScreen
 * and asks the server for the current values. The sync handler stores the server's answer and
 * pushes it into the screen if that screen is still open. Edits made on the screen go through
 * updateLocalSettings or toggleCycle, which send only when the server accepts that channel.
 */
package com.beldator.creeper_toggle_9b45a7b8;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class CreeperToggleClient implements ClientModInitializer {
    private static class_304 configKey;
    /**
     * These defaults apply until the first sync arrives; 10 matches the server's
     * DEFAULT_INTERVAL_SECONDS.
     */
    private static int intervalSeconds = 10;
    private static boolean charged = false;
    private static boolean active = false;

    @Override
    public void onInitializeClient() {
        configKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.creeper_toggle.config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_U,
                "category.creeper_toggle"
        ));

        // Server pushes the current settings; refresh an open settings screen with them
        ClientPlayNetworking.registerGlobalReceiver(CreeperToggleMod.CONFIG_SYNC_PACKET, (client, handler, buf, responseSender) -> {
            // Values are read in the order the server writes them: interval, then charged, then
            // active.
            int interval = buf.method_10816();
            boolean isCharged = buf.readBoolean();
            boolean isActive = buf.readBoolean();
            // The buffer is read in the receiver, and the static fields and the screen are touched
            // only inside client.execute, so they change on the client thread.
            client.execute(() -> {
                intervalSeconds = interval;
                charged = isCharged;
                active = isActive;
                if (client.field_1755 instanceof CreeperSettingsScreen screen) {
                    screen.applySettings(interval, isCharged, isActive);
                }
            });
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops until configKey.method_1436() returns false, acting on each true result within
            // this tick.
            while (configKey.method_1436()) {
                // The screen opens only when field_1724 is set and the open_config channel can be
                // sent, so opening always comes with a request for the values.
                if (client.field_1724 != null && ClientPlayNetworking.canSend(CreeperToggleMod.OPEN_CONFIG_PACKET)) {
                    client.method_1507(new CreeperSettingsScreen(class_2561.method_43471("screen.creeper_toggle.settings")));
                    ClientPlayNetworking.send(CreeperToggleMod.OPEN_CONFIG_PACKET, PacketByteBufs.empty());
                }
            }
        });
    }

    public static int getIntervalSeconds() {
        return intervalSeconds;
    }

    public static boolean isCharged() {
        return charged;
    }

    public static boolean isActive() {
        return active;
    }

    /**
     * Values are stored locally even when the channel cannot be sent; the server may replace an
     * interval it does not list with its default and sync that value back.
     */
    public static void updateLocalSettings(int interval, boolean isCharged) {
        intervalSeconds = interval;
        charged = isCharged;
        if (ClientPlayNetworking.canSend(CreeperToggleMod.UPDATE_CONFIG_PACKET)) {
            class_2540 buf = PacketByteBufs.create();
            buf.method_10804(interval);
            buf.writeBoolean(isCharged);
            ClientPlayNetworking.send(CreeperToggleMod.UPDATE_CONFIG_PACKET, buf);
        }
    }

    /**
     * No local state changes here; the caller updates active through setActive.
     */
    public static void toggleCycle() {
        if (ClientPlayNetworking.canSend(CreeperToggleMod.TOGGLE_PACKET)) {
            ClientPlayNetworking.send(CreeperToggleMod.TOGGLE_PACKET, PacketByteBufs.empty());
        }
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
