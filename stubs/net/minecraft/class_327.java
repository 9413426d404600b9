// Stand-in for Minecraft's TextRenderer: screens hand it to the draw calls.
package net.minecraft;

public class class_327 {
}
