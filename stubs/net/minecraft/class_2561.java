// Stand-in for Minecraft's Text: a literal string, or a key read through the loaded language strings.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String text, boolean translatable) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public String getString() {
        return this.translatable ? LANGUAGE.getOrDefault(this.text, this.text) : this.text;
    }
}
