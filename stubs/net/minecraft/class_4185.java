// Stand-in for Minecraft's ButtonWidget: a labelled button that runs its action when pressed.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    private class_2561 message;
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_7840(new class_4185(message, onPress));
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 message() {
        return this.message;
    }

    public void press() {
        this.onPress.accept(this);
    }

    /** The text-only view has no layout, so the builder keeps none. */
    public record class_7840(class_4185 method_46431) {
        public class_7840 method_46434(int x, int y, int width, int height) {
            return this;
        }
    }
}
