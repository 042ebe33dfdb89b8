// Stand-in for the game's TextFieldWidget (class_342): a one-line text box.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_342 {
    private final int x, y, w, h;
    private String text = "";
    private int maxLength = 32;
    boolean focused;

    public class_342(class_327 tr, int x, int y, int w, int h, class_2561 message) {
        this.x = x; this.y = y; this.w = w; this.h = h;
    }

    public void method_1880(int maxLength) { this.maxLength = maxLength; }

    public void method_1852(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; }

    public String method_1882() { return text; }

    public boolean method_25370() { return focused; }

    boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h; }

    /** Backspace deletes the last character. */
    boolean keyPressed(int key) {
        // Only Backspace is handled; the game's text field also handles arrows, Delete, Home, End
        // and clipboard shortcuts.
        if (key != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) return false;
        text = text.substring(0, text.length() - 1);
        return true;
    }

    boolean charTyped(char c) {
        if (text.length() >= maxLength) return false;
        text += c;
        return true;
    }

    void render(class_332 ctx, class_327 tr) {
        ctx.method_25294(x, y, x + w, y + h, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        ctx.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, 0xFF000000);
        ctx.method_25303(tr, focused ? text + "_" : text, x + 4, y + (h - 8) / 2, 0xFFE0E0E0);
    }
}
