// Stand-in for Minecraft's MinecraftClient: the open screen, the player and the connection.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 extends class_1255 {
    private static final class_310 INSTANCE = new class_310();
    public class_437 field_1755;
    public class_746 field_1724;
    public class_634 connection;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            // Fixed 427 by 240 here; Minecraft uses the window's scaled size.
            screen.init(this, 427, 240);
        }
    }

    public void tick() {
        this.runTasks();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
