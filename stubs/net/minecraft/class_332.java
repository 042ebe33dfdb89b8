// Stand-in for the game's DrawContext (class_332): draws in GUI pixels on a java.awt.Graphics2D.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class class_332 {
    private final Graphics2D g;

    public class_332(Graphics2D g) {
        this.g = g;
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** The shadow is the colour at a quarter of its brightness, one pixel down and right. */
    public void method_25303(class_327 tr, String text, int x, int y, int argb) {
        g.setColor(new Color((argb & 0xFF000000) | (argb & 0xFCFCFC) >> 2, true));
        g.drawString(text, x + 1, y + 9);
        g.setColor(new Color(argb, true));
        g.drawString(text, x, y + 8);
    }

    public void method_25300(class_327 tr, String text, int centerX, int y, int argb) {
        method_25303(tr, text, centerX - tr.method_1727(text) / 2, y, argb);
    }

    /** No item textures here: a blank 16x16 placeholder. */
    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B);
    }

    public void method_51432(class_327 tr, class_1799 stack, int x, int y, String countText) {
        method_25303(tr, countText, x + 17 - tr.method_1727(countText), y + 9, 0xFFFFFFFF);
    }
}
