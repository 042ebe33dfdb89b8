// Stand-in for the game's Click (class_11909): a mouse press in GUI coordinates.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public record class_11909(double comp_4798, double comp_4799, int button, int modifiers) {
    public int method_74245() { return button; }

    public boolean method_74239() { return (modifiers & GLFW.GLFW_MOD_SHIFT) != 0; }
}
