/*
 * Server side: it keeps per-player settings, plus a running cycle for each player who switched it
 * on, in static maps keyed by player UUID. The open, update and toggle receivers hand their work
 * to the server thread with server.execute, and each of them ends by sending that player a
 * config_sync message holding interval, charged and active. At the end of every server tick,
 * cycles whose player is no longer found are stopped and dropped. Every other cycle advances a
 * countdown that spawns a creeper where the player stands and shows the time left on the bossBar.
 * Settings stay in SETTINGS after a cycle stops, so a later toggle reuses them.
 */
package com.beldator.creeper_toggle_9b45a7b8;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1259;
import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3213;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class CreeperToggleMod implements ModInitializer {
    public static final String MOD_ID = "creeper_toggle_9b45a7b8";
    public static final class_2960 OPEN_CONFIG_PACKET = new class_2960(MOD_ID, "open_config");
    public static final class_2960 UPDATE_CONFIG_PACKET = new class_2960(MOD_ID, "update_config");
    public static final class_2960 TOGGLE_PACKET = new class_2960(MOD_ID, "toggle");
    public static final class_2960 CONFIG_SYNC_PACKET = new class_2960(MOD_ID, "config_sync");
    /**
     * These are the only intervals the server keeps, in seconds; the client screen builds one
     * button per entry.
     */
    public static final int[] INTERVAL_OPTIONS = {1, 3, 5, 10, 15, 20, 30, 45, 60, 120};

    private static final int DEFAULT_INTERVAL_SECONDS = 10;
    /**
     * 600 ticks is 30 seconds at 20 ticks per second, after which a tracked creeper that is still
     * alive is removed.
     */
    private static final int CREEPER_LIFETIME_TICKS = 600;
    /**
     * Being in this map is what the sync reports as active; a cycle ends only when toggle or tick
     * removes its entry.
     */
    private static final Map<UUID, CycleState> ACTIVE_PLAYERS = new HashMap<>();
    /**
     * Entries are created lazily with defaults and never removed, so a player's choices outlive
     * the cycle.
     */
    private static final Map<UUID, PlayerSettings> SETTINGS = new HashMap<>();

    @Override
    public void onInitialize() {
        ServerPlayNetworking.registerGlobalReceiver(OPEN_CONFIG_PACKET, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> sendSettings(player));
        });

        ServerPlayNetworking.registerGlobalReceiver(UPDATE_CONFIG_PACKET, (server, player, handler, buf, responseSender) -> {
            // The values are read before server.execute, so the deferred task carries plain values
            // rather than the buffer.
            int interval = buf.method_10816();
            boolean charged = buf.readBoolean();
            server.execute(() -> updateSettings(player, interval, charged));
        });

        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_PACKET, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> toggle(player));
        });

        ServerTickEvents.END_SERVER_TICK.register(CreeperToggleMod::tick);
    }

    private static void sendSettings(class_3222 player) {
        // computeIfAbsent means a first open records defaults that later updates change in place.
        PlayerSettings settings = SETTINGS.computeIfAbsent(player.method_5667(), ignored -> new PlayerSettings());
        sendSettings(player, settings, ACTIVE_PLAYERS.containsKey(player.method_5667()));
    }

    private static void sendSettings(class_3222 player, PlayerSettings settings, boolean active) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(settings.intervalSeconds);
        buf.writeBoolean(settings.charged);
        buf.writeBoolean(active);
        ServerPlayNetworking.send(player, CONFIG_SYNC_PACKET, buf);
    }

    private static void updateSettings(class_3222 player, int intervalSeconds, boolean charged) {
        PlayerSettings settings = SETTINGS.computeIfAbsent(player.method_5667(), ignored -> new PlayerSettings());
        // For example 7 is not in INTERVAL_OPTIONS, so it becomes 10, and the sync below tells the
        // client the corrected value.
        settings.intervalSeconds = normalizeInterval(intervalSeconds);
        settings.charged = charged;

        CycleState state = ACTIVE_PLAYERS.get(player.method_5667());
        if (state != null) {
            // The running cycle already holds this same PlayerSettings object, but setSettings
            // also shortens the current countdown when the new interval is smaller.
            state.setSettings(settings);
        }
        sendSettings(player, settings, state != null);
    }

    // Only the offered intervals are accepted; anything else falls back to the default
    private static int normalizeInterval(int seconds) {
        for (int option : INTERVAL_OPTIONS) {
            if (option == seconds) {
                return seconds;
            }
        }
        return DEFAULT_INTERVAL_SECONDS;
    }

    private static void toggle(class_3222 player) {
        // remove both tests whether a cycle exists and ends it in one step.
        CycleState existing = ACTIVE_PLAYERS.remove(player.method_5667());
        if (existing != null) {
            existing.stop();
            // getOrDefault does not store anything, and an existing cycle means the else branch
            // already created the entry.
            sendSettings(player, SETTINGS.getOrDefault(player.method_5667(), new PlayerSettings()), false);
        } else {
            PlayerSettings settings = SETTINGS.computeIfAbsent(player.method_5667(), ignored -> new PlayerSettings());
            CycleState state = new CycleState(player, settings);
            ACTIVE_PLAYERS.put(player.method_5667(), state);
            // Sets the bar's progress and label right away instead of waiting for the next tick.
            state.updateBossBar();
            sendSettings(player, settings, true);
        }
    }

    private static void tick(MinecraftServer server) {
        // removeIf allows entries to be dropped while iterating, and returning true removes the
        // entry after its cycle is stopped.
        ACTIVE_PLAYERS.entrySet().removeIf(entry -> {
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            CycleState state = entry.getValue();

            // Player went offline: clean up the cycle
            if (player == null) {
                state.stop();
                return true;
            }

            state.tick(player);
            return false;
        });
    }

    private static final class PlayerSettings {
        private int intervalSeconds = DEFAULT_INTERVAL_SECONDS;
        private boolean charged = false;
    }

    private static final class CycleState {
        private final class_3213 bossBar = new class_3213(
                class_2561.method_43470("Next creeper spawn"), class_1259.class_1260.field_5785, class_1259.class_1261.field_5795);
        private PlayerSettings settings;
        /**
         * Counts down by one per server tick and is reset to a full interval after each spawn.
         */
        private int ticksUntilSpawn;
        private class_1548 creeper;
        private int ticksUntilCreeperRemoval;

        private CycleState(class_3222 player, PlayerSettings settings) {
            this.settings = settings;
            // Each cycle starts with a full interval, so 10 s gives 200 ticks.
            this.ticksUntilSpawn = this.intervalTicks();
            this.bossBar.method_14088(player);
        }

        private void setSettings(PlayerSettings settings) {
            this.settings = settings;
            // The remaining time stays if it is already shorter: with 150 ticks left, switching to
            // 5 s (100 ticks) drops the countdown to 100, while switching to 60 s leaves it at
            // 150.
            this.ticksUntilSpawn = Math.min(this.ticksUntilSpawn, this.intervalTicks());
            this.updateBossBar();
        }

        private int intervalTicks() {
            return this.settings.intervalSeconds * 20;
        }

        private void tick(class_3222 player) {
            // Remove the previous creeper once it died or its lifetime ran out
            if (this.creeper != null && (!this.creeper.method_5805() || --this.ticksUntilCreeperRemoval <= 0)) {
                if (this.creeper.method_5805()) {
                    this.creeper.method_5768();
                }
                this.creeper = null;
            }

            // With a 1 s interval this branch runs every 20 ticks, and the creeper field then
            // points at the newly spawned creeper.
            if (--this.ticksUntilSpawn <= 0) {
                this.creeper = new class_1548(class_1299.field_6046, player.method_37908());
                if (this.settings.charged) {
                    class_2487 creeperData = new class_2487();
                    // The powered flag goes in through method_5651 before the entity is added at
                    // the player's position below.
                    creeperData.method_10556("powered", true);
                    this.creeper.method_5651(creeperData);
                }
                this.creeper.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), 0.0f);
                player.method_37908().method_8649(this.creeper);
                this.ticksUntilCreeperRemoval = CREEPER_LIFETIME_TICKS;
                this.ticksUntilSpawn = this.intervalTicks();
            }

            this.updateBossBar();
        }

        private void updateBossBar() {
            // This is the fraction of the interval left, clamped to 0..1, so 150 of 200 ticks
            // gives 0.75; the label rounds up, so 21 ticks shows (21 + 19) / 20 = 2s.
            float progress = (float) this.ticksUntilSpawn / this.intervalTicks();
            this.bossBar.method_5408(Math.max(0.0f, Math.min(1.0f, progress)));
            // Remaining ticks rounded up to whole seconds
            this.bossBar.method_5413(class_2561.method_43470("Next creeper spawn: " + ((this.ticksUntilSpawn + 19) / 20) + "s"));
        }

        /**
         * Used both when the player toggles off and when the player is no longer found; the caller
         * discards the cycle afterwards.
         */
        private void stop() {
            if (this.creeper != null && this.creeper.method_5805()) {
                this.creeper.method_5768();
            }
            this.bossBar.method_14094();
        }
    }
}
