/*
 * Lets the user set the text, item count or picture of a sticky note, changing an existing
 * StickyNote or building a new one when the note passed in is null. method_25426 builds the input
 * widgets from the note or from defaults, and method_25394 draws the labels and the picture
 * preview. Enter runs save, which writes the widgets into the note, appends a new note to
 * NotesStore.NOTES, persists the store and then returns to NotesManagerScreen.
 */
package ru.obrizo.stickynotes;

import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class EditNoteScreen extends class_437 {
    private final StickyNote note;
    private final StickyNote.Type type;
    private class_342 textField;
    private class_342 countField;
    /**
     * Current picture choice. save writes it into the note for every type, but only IMAGE notes
     * show it or let keys 1–5 change it.
     */
    private String image = "cat";

    public EditNoteScreen(StickyNote note, StickyNote.Type type) {
        super(class_2561.method_43470("Edit Sticky Note"));
        this.note = note;
        this.type = type;
        if (note != null) image = note.image;
    }

    @Override protected void method_25426() {
        int cx = this.field_22789 / 2;
        textField = new class_342(this.field_22793, cx - 140, 55, 280, 20, class_2561.method_43470("text"));
        textField.method_1880(256);
        textField.method_1852(note == null ? defaultText() : note.text);
        this.method_37063(textField);
        countField = new class_342(this.field_22793, cx - 140, 84, 70, 20, class_2561.method_43470("count"));
        countField.method_1880(6);
        countField.method_1852(note == null ? "1" : String.valueOf(note.count));
        // The count widget is always built but only added for ITEM notes, and save reads it only
        // for that type.
        if (type == StickyNote.Type.ITEM) this.method_37063(countField);
    }

    private String defaultText() {
        if (type == StickyNote.Type.IMAGE) return "Удалить TLauncher в 9:00";
        return "Новая заметка";
    }

    @Override public boolean method_25421() { return false; }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0xDD11111A);
        ctx.method_25300(this.field_22793, "Редактор заметки", this.field_22789 / 2, 24, 0xFFFFDD88);
        ctx.method_25303(this.field_22793, "Текст:", this.field_22789 / 2 - 140, 43, 0xFFFFFFFF);
        if (type == StickyNote.Type.ITEM) ctx.method_25303(this.field_22793, "Количество:", this.field_22789 / 2 - 140, 73, 0xFFFFFFFF);
        if (type == StickyNote.Type.IMAGE) {
            ctx.method_25303(this.field_22793, "Картинка: " + image + "  [1 cat] [2 warning] [3 clock] [4 check] [5 info]", this.field_22789 / 2 - 140, 84, 0xFFFFFFFF);
            NotesRenderer.drawImage(ctx, image, this.field_22789 / 2 - 20, 108, 40, 40);
        }
        ctx.method_25300(this.field_22793, "Enter — сохранить, Esc — назад", this.field_22789 / 2, this.field_22790 - 30, 0xFFCCCCCC);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override public boolean method_25404(class_11908 input) {
        int keyCode = input.comp_4795();
        // Enter is checked before the focus test, so it saves and leaves even while the user is
        // typing. save runs before the manager screen opens, so that screen draws the updated
        // note.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) { save(); this.field_22787.method_1507(new NotesManagerScreen()); return true; }
        if (type == StickyNote.Type.IMAGE && !textField.method_25370()) {
            // Keys 1–5 pick the images in the order the hint line lists them. For other types,
            // or while the text field is focused, these keys fall through to super.
            if (keyCode == GLFW.GLFW_KEY_1) { image = "cat"; return true; }
            if (keyCode == GLFW.GLFW_KEY_2) { image = "warning"; return true; }
            if (keyCode == GLFW.GLFW_KEY_3) { image = "clock"; return true; }
            if (keyCode == GLFW.GLFW_KEY_4) { image = "check"; return true; }
            if (keyCode == GLFW.GLFW_KEY_5) { image = "info"; return true; }
        }
        return super.method_25404(input);
    }

    private void save() {
        StickyNote n = note;
        if (n == null) {
            n = new StickyNote();
            n.type = type;
            // New notes step down 18 px per existing note so they don't land on each other: with 3
            // notes, y = 50 + 3*18 = 104. Only IMAGE and TEXT get a size here; any other type
            // keeps StickyNote's default size.
            n.x = 170; n.y = 50 + NotesStore.NOTES.size() * 18;
            if (type == StickyNote.Type.IMAGE) { n.w = 170; n.h = 72; }
            if (type == StickyNote.Type.TEXT) { n.w = 150; n.h = 72; }
            NotesStore.NOTES.add(n);
        }
        n.text = textField.method_1882();
        n.image = image;
        if (type == StickyNote.Type.ITEM) {
            // Blank or non-numeric input falls back to 1 through the catch, and 0 or negatives are
            // raised to 1 by max; for example " 12 " becomes 12 after trim.
            try { n.count = Math.max(1, Integer.parseInt(countField.method_1882().trim())); } catch (Exception ignored) { n.count = 1; }
        }
        NotesStore.save();
    }
}
