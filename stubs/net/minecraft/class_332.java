// Stand-in for Minecraft's DrawContext: writes drawn text down in drawing order, in place of pixels.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        this.lines.add(text.getString());
    }
}
