// Stand-in for the game's ClientPlayerEntity (class_746): a hotbar and the selected slot.
package net.minecraft;

import java.util.List;

public class class_746 {
    public final List<class_1799> hotbar;
    public int selectedSlot;

    public class_746(List<class_1799> hotbar) { this.hotbar = hotbar; }

    /** A slot with nothing in it is an empty hand. */
    public class_1799 method_6047() { return selectedSlot < hotbar.size() ? hotbar.get(selectedSlot) : new class_1799(class_1792.AIR, 0); }
}
