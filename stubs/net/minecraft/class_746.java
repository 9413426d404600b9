// Stand-in for Minecraft's ClientPlayerEntity: the player the client holds while in a world.
package net.minecraft;

public class class_746 {
}
