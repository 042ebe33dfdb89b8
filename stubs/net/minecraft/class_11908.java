// Stand-in for the game's KeyInput (class_11908): a key press with its GLFW key code.
package net.minecraft;

public record class_11908(int comp_4795, int scancode, int modifiers) {
}
