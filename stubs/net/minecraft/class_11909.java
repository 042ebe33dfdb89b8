// Stand-in for the game's Click (class_11909): a mouse press in GUI coordinates.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int button, int modifiers) {
    /** 0 left, 1 right. */
    public int method_74245() { return button; }

    /** GLFW_MOD_SHIFT is 1. */
    public boolean method_74239() { return (modifiers & 1) != 0; }
}
