// Stand-in for Minecraft's NbtCompound: named boolean tags.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Only booleans here, unlike NbtCompound's many tag types.
 */
public class class_2487 {
    private final Map<String, Boolean> tags = new HashMap<>();

    public void method_10556(String key, boolean value) {
        this.tags.put(key, value);
    }

    public boolean method_10577(String key) {
        return this.tags.getOrDefault(key, false);
    }
}
