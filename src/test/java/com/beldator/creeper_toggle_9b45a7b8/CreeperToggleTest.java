/*
 * Drives the mod through the stub launcher's typed commands (key presses, button clicks, teleports
 * and ticks) and checks the text view of the open screen, boss bars and creepers. Before each
 * test, rejoin leaves, wipes the world's entities, joins again and resets the client to a
 * 10-second uncharged cycle. play fails on the first command that gets a non-empty answer and
 * returns the view after the last one.
 */
package com.beldator.creeper_toggle_9b45a7b8;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Plays the jobs through the start, each from a fresh join with the default settings. */
class CreeperToggleTest {
    @BeforeEach
    void rejoin() throws Exception {
        Main.launch();
        // Leaving and joining again gives a new connection. The tick between them lets the server
        // drop the previous test's cycle, which the last test expects of any tick after leave.
        Main.play("leave");
        Main.SERVER.world.entities.clear();
        play("tick", "join");
        CreeperToggleClient.updateLocalSettings(10, false);
        play("tick 2");
    }

    private static String play(String... commands) {
        for (String command : commands) {
            // The command is used as the assertion message, so a failure names the step that was
            // refused.
            assertEquals("", Main.play(command), command);
        }
        return Main.view();
    }

    private static void startCycle(int seconds) {
        CreeperToggleClient.updateLocalSettings(seconds, false);
        CreeperToggleClient.toggleCycle();
    }

    @Test
    void uOpensTheScreenFilledInByTheServer() {
        CreeperToggleClient.setActive(true);
        String view = play("key u", "tick 2");
        assertTrue(view.startsWith("Screen: Creeper Toggle Settings | Spawn interval: 10 seconds |") && view.contains("Enable creeper cycle"), view);
    }

    @Test
    void intervalIsKeptByTheServerAndAnUnofferedOneComesBackAs10() {
        String view = play("key u", "tick 2", "click 3 sec", "click Enable creeper cycle", "tick");
        assertTrue(view.contains("Spawn interval: 3 seconds") && view.contains("Next creeper spawn: 3s"), view);
        // 7 is not among the offered intervals, and the test expects the server's sync two ticks
        // later to bring it back as 10.
        CreeperToggleClient.updateLocalSettings(7, false);
        assertTrue(play("tick 2").contains("Spawn interval: 10 seconds"));
        assertEquals(10, CreeperToggleClient.getIntervalSeconds());
    }

    @Test
    void nextCreeperIsChargedOnlyWhileTheToggleIsOn() {
        // At 1 s the creeper appears on the 20th tick. The view prints creepers in world-list
        // order, so endsWith checks the newest one.
        assertTrue(play("key u", "tick 2", "click 1 sec", "click Enable creeper cycle", "tick 20").endsWith(", not charged\n"));
        assertTrue(play("click Charged creeper: OFF").contains("Charged creeper: ON"));
        assertTrue(play("tp 5 70 -3", "tick 20").endsWith("at 5.0 70.0 -3.0, yaw 0.0, charged\n"));
    }

    @Test
    void enableShowsAFullBarAndDisableClearsItAndTheCreeper() {
        assertTrue(play("key u", "tick 2", "click Enable creeper cycle").contains("Disable creeper cycle"));
        assertTrue(play("tick").contains("Boss bar: Next creeper spawn: 10s (100%)"));
        assertTrue(play("tick 199").contains("Creeper at"));
        String view = play("click Disable creeper cycle", "tick");
        assertFalse(view.contains("Boss bar") || view.contains("Creeper at"), view);
    }

    @Test
    void creeperSpawnsEveryIntervalAtThePlayersPositionAndYaw() {
        Main.player().method_5808(0, 0, 0, 90.0f, 0.0f);
        startCycle(1);
        assertFalse(play("tp 5 70 -3", "tick 19").contains("Creeper at"));
        // The launcher's tp passes the current yaw, so the 90 degrees set above survive the move;
        // only the last view line is compared.
        assertEquals("Creeper at 5.0 70.0 -3.0, yaw 90.0, not charged", play("tick").lines().reduce((a, b) -> b).get());
        // Twenty ticks later a second creeper joins the first, which stays until 600 ticks have
        // passed.
        assertEquals(2, play("tick 20").split("Creeper at").length - 1);
    }

    @Test
    void doneClosesTheScreen() {
        play("key u", "tick 2", "click Done");
        assertNull(class_310.method_1551().field_1755);
    }

    @Test
    void everySyncRefreshesTheOpenScreen() {
        play("key u", "tick 2");
        CreeperToggleClient.toggleCycle();
        CreeperToggleClient.updateLocalSettings(3, true);
        String view = play("tick 2");
        assertTrue(view.contains("Spawn interval: 3 seconds") && view.contains("Charged creeper: ON | Disable creeper cycle"), view);
    }

    @Test
    void uOpensNothingWithoutAPlayerInAWorld() {
        play("leave", "key u", "tick 2");
        assertNull(class_310.method_1551().field_1755);
    }

    @Test
    void barShowsTheShareLeftAndTheSecondsRoundedUp() {
        // 3 s is 60 ticks. After 39 ticks, 21 remain: 21/60 shows as 35%, and 21 ticks round up to
        // 2 s. One more tick leaves 20, which shows as 33% and 1 s.
        startCycle(3);
        assertTrue(play("tick 39").contains("Boss bar: Next creeper spawn: 2s (35%)"));
        assertTrue(play("tick").contains("Boss bar: Next creeper spawn: 1s (33%)"));
    }

    @Test
    void shorterIntervalCutsTheCountdownAndALongerOneKeepsIt() {
        startCycle(120);
        play("tick 10");
        CreeperToggleClient.updateLocalSettings(10, false);
        assertTrue(play("tick").contains("Next creeper spawn: 10s"));
        CreeperToggleClient.updateLocalSettings(120, false);
        assertTrue(play("tick").contains("Next creeper spawn: 10s (8%)"));
    }

    @Test
    void trackedCreeperIsRemovedAfter600Ticks() {
        // 45 s is 900 ticks, so the creeper spawns on tick 900 and is gone 600 ticks later, at
        // tick 1500, before a second one would spawn at 1800.
        startCycle(45);
        assertTrue(play("tick 900", "tick 599").contains("Creeper at"));
        assertFalse(play("tick").contains("Creeper at"));
    }

    @Test
    void cycleOfAPlayerWhoLeftIsDroppedAtTheNextTick() {
        // The player is kept before leave, since Main.player() finds nobody once the player has
        // left.
        class_3222 player = Main.player();
        startCycle(1);
        play("tick 20", "leave", "tick");
        assertTrue(player.bossBars.isEmpty());
        assertFalse(play("join", "key u", "tick 2").contains("Creeper at"));
        assertTrue(Main.view().contains("Enable creeper cycle"));
    }
}
