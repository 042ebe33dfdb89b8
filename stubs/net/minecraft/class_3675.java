// Stand-in for the game's InputUtil (class_3675): only the key binding's input type.
package net.minecraft;

public class class_3675 {
    public enum class_307 { field_1668 }
}
