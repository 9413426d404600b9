// Stand-in for Minecraft's ServerBossBar: a boss bar and the players it is shown to.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();

    public class_3213(class_2561 name, class_1260 color, class_1261 style) {
        super(name);
    }

    public void method_14088(class_3222 player) {
        if (this.players.add(player)) {
            player.bossBars.add(this);
        }
    }

    public void method_14094() {
        this.players.forEach(player -> player.bossBars.remove(this));
        this.players.clear();
    }
}
