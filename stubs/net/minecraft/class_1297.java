// Stand-in for Minecraft's Entity: an id, a world, a position and yaw, alive until killed.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    protected UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private boolean alive = true;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public UUID method_5667() {
        return this.uuid;
    }

    public class_1937 method_37908() {
        return this.world;
    }

    public double method_23317() {
        return this.x;
    }

    public double method_23318() {
        return this.y;
    }

    public double method_23321() {
        return this.z;
    }

    public float method_36454() {
        return this.yaw;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
    }

    public boolean method_5805() {
        return this.alive;
    }

    public void method_5768() {
        this.alive = false;
        this.world.entities.remove(this);
    }

    public void method_5651(class_2487 data) {
        // Loading takes position and yaw from the data, which holds neither here.
        this.method_5808(0, 0, 0, 0.0f, 0.0f);
    }
}
