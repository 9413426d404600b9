// Stand-in for Minecraft's EntityType: only the creeper type.
package net.minecraft;

public final class class_1299 {
    public static final class_1299 field_6046 = new class_1299();
}
