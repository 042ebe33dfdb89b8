/*
 * Full-screen manager that shows every note from NotesStore beside a panel of hand-drawn buttons
 * for creating, saving and clearing notes. A mouse press tests the buttons first, then the notes
 * from last to first. The dragging note and its cursor offset are shared by the press, drag and
 * release handlers. A plain left press sets them, dragging moves the note within bounds, and
 * release clears them and saves.
 */
package ru.obrizo.stickynotes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

public class NotesManagerScreen extends class_437 {
    /**
     * Cleared at the start of method_25426, so building the screen again does not duplicate
     * buttons. List order is both the draw order and the hit-test order.
     */
    private final List<Btn> buttons = new ArrayList<>();
    private StickyNote dragging;
    /**
     * Cursor position minus the note's corner at press time. It lets the note move with the cursor
     * instead of snapping its corner under it.
     */
    private int dragDx, dragDy;
    private String status = "N — открыть/закрыть. Перетаскивай заметки мышкой.";

    public NotesManagerScreen() { super(class_2561.method_43470("Sticky Notes")); }

    @Override protected void method_25426() {
        buttons.clear();
        int x = 10, y = 22;
        add(x, y, 126, 20, "+ предмет в руке", this::createItem); y += 24;
        add(x, y, 126, 20, "+ текст", () -> this.field_22787.method_1507(new EditNoteScreen(null, StickyNote.Type.TEXT))); y += 24;
        add(x, y, 126, 20, "+ текст+картинка", () -> this.field_22787.method_1507(new EditNoteScreen(null, StickyNote.Type.IMAGE))); y += 24;
        add(x, y, 126, 20, "сохранить", () -> { NotesStore.save(); status = "Сохранено"; }); y += 24;
        add(x, y, 126, 20, "очистить всё", () -> { NotesStore.NOTES.clear(); NotesStore.save(); status = "Очищено"; });
    }

    private void add(int x, int y, int w, int h, String label, Runnable action) { buttons.add(new Btn(x, y, w, h, label, action)); }

    private void createItem() {
        class_310 mc = class_310.method_1551();
        // Returns with no message when there is no player. An empty hand only sets a hint in
        // status.
        if (mc.field_1724 == null) return;
        class_1799 hand = mc.field_1724.method_6047();
        if (hand.method_7960()) { status = "Возьми предмет в руку, потом нажми + предмет"; return; }
        StickyNote n = new StickyNote();
        n.type = StickyNote.Type.ITEM;
        // New item notes step down 15 px per existing note, so with 4 notes y = 40 + 60 = 100. The
        // note is saved at once.
        n.x = 160; n.y = 40 + NotesStore.NOTES.size() * 15;
        n.w = 135; n.h = 62;
        // The item is kept as its id string, which NotesRenderer turns back into an item when
        // drawing.
        n.itemId = class_7923.field_41178.method_10221(hand.method_7909()).toString();
        n.count = hand.method_7947();
        n.text = hand.method_7964().getString();
        NotesStore.NOTES.add(n);
        NotesStore.save();
        status = "Создана предмет-заметка: " + n.text;
    }

    @Override public boolean method_25421() { return false; }

    @Override public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0x66000000);
        // The panel ends at x 146, and dragged notes are clamped to x ≥ 150 so they stay clear of
        // it.
        ctx.method_25294(4, 4, 146, this.field_22790 - 4, 0xEE1B1B26);
        ctx.method_25303(this.field_22793, "Sticky Notes", 10, 10, 0xFFFFDD88);
        for (Btn b: buttons) b.render(ctx, mouseX, mouseY);
        ctx.method_25303(this.field_22793, status, 154, 10, 0xFFFFFFFF);
        ctx.method_25303(this.field_22793, "ЛКМ по заметке — редактировать. ПКМ — удалить. Drag — двигать.", 154, 22, 0xFFCCCCCC);
        NotesRenderer.renderAll(ctx, this.field_22793, true, mouseX, mouseY);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override public boolean method_25402(class_11909 click, boolean doubled) {
        int x = (int) click.comp_4798(), y = (int) click.comp_4799(); int button = click.method_74245();
        for (Btn b: buttons) if (b.hit(x, y)) { b.action.run(); return true; }
        // topmost note first
        for (int i = NotesStore.NOTES.size()-1; i>=0; i--) {
            StickyNote n = NotesStore.NOTES.get(i);
            if (x >= n.x && x <= n.x+n.w && y >= n.y && y <= n.y+n.h) {
                // Returning right after remove keeps the loop from running on over the shifted
                // list.
                if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) { NotesStore.NOTES.remove(i); NotesStore.save(); status = "Удалено"; return true; }
                if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                    // With Shift held, the note opens in the editor. Otherwise the offset
                    // from its corner is kept so the note doesn't jump under the cursor.
                    if (click.method_74239()) this.field_22787.method_1507(new EditNoteScreen(n, n.type));
                    else { dragging = n; dragDx = x - n.x; dragDy = y - n.y; }
                    return true;
                }
            }
        }
        // Reached when a press hits no button and no note, or hits notes only with a button other
        // than left or right.
        return super.method_25402(click, doubled);
    }

    @Override public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        if (dragging != null) {
            // Clamps the corner between 150 and the screen size minus the note size minus 2. With
            // width 480 and w 135 the limit is 343, so cursor x 400 with dragDx 20 gives 343. On a
            // screen too narrow for that, max wins and x stays 150.
            dragging.x = Math.max(150, Math.min(this.field_22789 - dragging.w - 2, (int)click.comp_4798() - dragDx));
            dragging.y = Math.max(4, Math.min(this.field_22790 - dragging.h - 2, (int)click.comp_4799() - dragDy));
            return true;
        }
        return super.method_25403(click, offsetX, offsetY);
    }

    @Override public boolean method_25406(class_11909 click) {
        // Saving only on release writes the store once per drag rather than on every move.
        if (dragging != null) { dragging = null; NotesStore.save(); return true; }
        return super.method_25406(click);
    }

    private class Btn {
        int x,y,w,h; String label; Runnable action;
        Btn(int x,int y,int w,int h,String label,Runnable action){this.x=x;this.y=y;this.w=w;this.h=h;this.label=label;this.action=action;}
        boolean hit(int mx,int my){return mx>=x&&mx<=x+w&&my>=y&&my<=y+h;}
        /**
         * Highlights when hit passes for the cursor, which uses the same inclusive edges as the
         * click test, and centres the label horizontally.
         */
        void render(class_332 ctx,int mx,int my){ ctx.method_25294(x,y,x+w,y+h,hit(mx,my)?0xFF4C7DFF:0xFF333A55); ctx.method_25300(NotesManagerScreen.this.field_22793,label,x+w/2,y+6,0xFFFFFFFF); }
    }
}
