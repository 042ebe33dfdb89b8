/*
 * Holds one note's state in public mutable fields that the screens and renderer read and write
 * directly; each new instance gets a random id.
 */
package ru.obrizo.stickynotes;

import java.util.UUID;

public class StickyNote {
    public enum Type { ITEM, TEXT, IMAGE }
    public String id = UUID.randomUUID().toString();
    public Type type = Type.TEXT;
    public int x = 40, y = 40, w = 120, h = 70;
    public String text = "Новая заметка";
    public String itemId = "minecraft:air";
    public int count = 1;
    public String image = "cat";
    public int color = 0xFFFFF2A8;
    public boolean pinned = true;
}
