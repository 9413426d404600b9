// Stand-in for Minecraft's Screen: a title, a size and the buttons its init adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final List<class_4185> buttons = new ArrayList<>();
    protected final class_2561 field_22785;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    private class_310 client;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void init(class_310 client, int width, int height) {
        this.client = client;
        this.field_22789 = width;
        this.field_22790 = height;
        // Each screen gets a new text renderer here; Minecraft hands in the client's shared one.
        this.field_22793 = new class_327();
        this.method_41843();
    }

    protected void method_25426() {
    }

    protected void method_37063(class_4185 button) {
        this.buttons.add(button);
    }

    protected void method_41843() {
        this.buttons.clear();
        this.method_25426();
    }

    public void method_25419() {
        this.client.method_1507(null);
    }

    /**
     * Draws nothing here, unlike Minecraft, which draws a background.
     */
    public void method_25420(class_332 context) {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.buttons.forEach(button -> context.method_27534(this.field_22793, button.message(), 0, 0, 0xFFFFFF));
    }
}
