// Stand-in for the game's Item (class_1792): an item with a display name.
package net.minecraft;

public class class_1792 {
    public static final class_1792 AIR = new class_1792(class_2561.method_43470("Air"));
    private final class_2561 name;

    public class_1792(class_2561 name) { this.name = name; }

    public class_2561 method_63680() { return name; }
}
