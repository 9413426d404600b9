// Stand-in for Minecraft's CreeperEntity: charged when its saved data says "powered".
package net.minecraft;

public class class_1548 extends class_1297 {
    private boolean charged;

    public class_1548(class_1299 type, class_1937 world) {
        super(world);
    }

    @Override
    public void method_5651(class_2487 data) {
        super.method_5651(data);
        this.charged = data.method_10577("powered");
    }

    public boolean isCharged() {
        return this.charged;
    }
}
