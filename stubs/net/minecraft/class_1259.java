// Stand-in for Minecraft's BossBar: a name and a fill from 0 to 1.
package net.minecraft;

public abstract class class_1259 {
    public class_2561 name;
    public float percent = 1.0f;

    protected class_1259(class_2561 name) {
        this.name = name;
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    public void method_5413(class_2561 name) {
        this.name = name;
    }

    public enum class_1260 { field_5785 }

    public enum class_1261 { field_5795 }
}
