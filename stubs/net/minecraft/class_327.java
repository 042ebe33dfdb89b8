// Stand-in for the game's TextRenderer (class_327): 6 pixels a character, as class_332 draws them.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) { return text.length() * 6; }
}
