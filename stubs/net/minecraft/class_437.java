// Stand-in for the game's Screen (class_437): its size, its text fields and the input they get.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    public class_310 field_22787;
    public class_327 field_22793;
    public int field_22789, field_22790;
    private final List<class_342> children = new ArrayList<>();

    protected class_437(class_2561 title) {}

    /** Called by class_310.method_1507 with the scaled window size. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client; field_22793 = client.field_1772; field_22789 = width; field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    public boolean method_25421() { return true; }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        for (class_342 child: children) child.render(ctx, field_22793);
    }

    /** Escape closes the screen; other keys go to the focused child. */
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) { field_22787.method_1507(null); return true; }
        for (class_342 child: children) if (child.focused) return child.keyPressed(input.comp_4795());
        return false;
    }

    public boolean charTyped(char c) {
        for (class_342 child: children) if (child.focused) return child.charTyped(c);
        return false;
    }

    /** Focuses the child under the click. */
    public boolean method_25402(class_11909 click, boolean doubled) {
        boolean any = false;
        for (class_342 child: children) any |= child.focused = child.isMouseOver(click.comp_4798(), click.comp_4799());
        return any;
    }

    public boolean method_25403(class_11909 click, double offsetX, double offsetY) { return false; }

    public boolean method_25406(class_11909 click) { return false; }

    protected <T extends class_342> T method_37063(T child) {
        children.add(child);
        return child;
    }
}
