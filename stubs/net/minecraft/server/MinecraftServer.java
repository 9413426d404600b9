// Stand-in for Minecraft's MinecraftServer: one world and the player list.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1255;
import net.minecraft.class_1937;
import net.minecraft.class_3324;

public class MinecraftServer extends class_1255 {
    public final class_1937 world = new class_1937();
    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() {
        return this.playerManager;
    }

    public void tick() {
        // No world or entity ticking here, unlike Minecraft.
        this.runTasks();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
