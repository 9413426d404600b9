// Stand-in for Minecraft's KeyBinding: a named key that counts its presses.
package net.minecraft;

public class class_304 {
    public final String name;
    public final String category;
    public final int key;
    private int timesPressed;

    /**
     * Minecraft builds the bound key from type and code; this stub drops the type.
     */
    public class_304(String name, class_3675.class_307 type, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public void press() {
        this.timesPressed++;
    }

    public boolean method_1436() {
        if (this.timesPressed == 0) {
            return false;
        }
        this.timesPressed--;
        return true;
    }
}
