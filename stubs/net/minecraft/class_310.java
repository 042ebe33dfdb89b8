// Stand-in for the game's MinecraftClient (class_310): the player, the options, the open screen and the text renderer.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() { return INSTANCE; }

    /** Opens the screen at the scaled window size, 480x270 at GUI scale 2; null closes it. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, 480, 270);
    }
}
