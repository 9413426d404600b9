// Stand-in for Minecraft's ServerPlayerEntity: an entity with its connection and the boss bars shown to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3222 extends class_1297 {
    public final List<class_1259> bossBars = new ArrayList<>();
    public class_3244 connection;

    public class_3222(class_1937 world, UUID uuid) {
        super(world);
        this.uuid = uuid;
    }
}
