package ru.obrizo.stickynotes;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;
import static ru.obrizo.stickynotes.NotesStore.NOTES;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job through the stand-in game client, with the mod started from fabric.mod.json. */
class StickyNotesJobsTest {
    static final class_310 CLIENT = class_310.method_1551();
    /**
     * Copy taken right after startup, because reset() clears NOTES before each test runs.
     */
    static List<StickyNote> loadedAtStart;

    @BeforeAll static void start() throws Exception {
        NOTES.clear();
        NOTES.add(note(StickyNote.Type.TEXT, 200, 40));
        NotesStore.save();
        NOTES.clear();
        // The mod's initializer runs here and should load the note saved just above, which has x
        // 200.
        Main.loadMods();
        loadedAtStart = new ArrayList<>(NOTES);
    }

    @BeforeEach void reset() {
        NOTES.clear();
        // Writing the empty list means each saved() check only sees what the current test stored.
        NotesStore.save();
        CLIENT.method_1507(null);
        // A new player with slot 0 selected, holding minecraft:diamond x5, the stack the item
        // button copies.
        Main.givePlayer("minecraft:diamond", "5");
    }

    static StickyNote note(StickyNote.Type type, int x, int y) {
        StickyNote n = new StickyNote();
        n.type = type; n.x = x; n.y = y; n.w = 150; n.h = 72;
        return n;
    }

    static void openManager() {
        // The N binding only counts the press; the manager opens at the end of the next tick, so
        // both calls are needed.
        Main.keyPressed(GLFW_KEY_N, 0);
        Main.tick();
    }

    static void click(double x, double y, int button, int modifiers) {
        Main.mousePressed(new class_11909(x, y, button, modifiers));
        Main.mouseReleased(new class_11909(x, y, button, modifiers));
    }

    /**
     * Each char reaches only a focused text field of the open screen, and is dropped when none is
     * focused.
     */
    static void type(String text) { for (char c: text.toCharArray()) Main.charTyped(c); }

    static BufferedImage frame(int mouseX, int mouseY) {
        // Same size as the stub screen and unscaled, so one image pixel is one GUI pixel.
        BufferedImage image = new BufferedImage(480, 270, BufferedImage.TYPE_INT_ARGB);
        Main.frame(image.createGraphics(), mouseX, mouseY);
        return image;
    }

    static boolean has(BufferedImage image, int x1, int y1, int x2, int y2, int argb) {
        // Looks for one exact ARGB value in the half-open box x1..x2-1, y1..y2-1; used for glyphs,
        // whose pixels depend on the font.
        for (int x = x1; x < x2; x++) for (int y = y1; y < y2; y++) if (image.getRGB(x, y) == argb) return true;
        return false;
    }

    /** Whether the notes file holds the list as it is now. */
    static boolean saved() {
        // load replaces the contents of NOTES, so the list is copied first and put back after,
        // keeping the note objects the tests hold references to.
        List<StickyNote> now = new ArrayList<>(NOTES);
        NotesStore.load();
        boolean same = new Gson().toJson(now).equals(new Gson().toJson(NOTES));
        NOTES.clear();
        NOTES.addAll(now);
        return same;
    }

    static String status() throws Exception {
        // status is private, so reflection reads it from the open screen, which must be a
        // NotesManagerScreen.
        Field status = NotesManagerScreen.class.getDeclaredField("status");
        status.setAccessible(true);
        return (String) status.get(CLIENT.field_1755);
    }

    @Test void startLoadsSavedNotesAndNOpensTheManagerAtTheNextTick() {
        assertEquals(200, loadedAtStart.get(0).x);
        Main.keyPressed(GLFW_KEY_N, 0);
        // Nothing is open right after the press, which shows the screen opens on the tick, not on
        // the key.
        assertNull(CLIENT.field_1755);
        Main.tick();
        assertInstanceOf(NotesManagerScreen.class, CLIENT.field_1755);
    }

    @Test void hudDrawsEveryNoteButNotWhenHiddenNorUnderTheManager() {
        StickyNote text = note(StickyNote.Type.TEXT, 200, 40), image = note(StickyNote.Type.IMAGE, 20, 150), item = note(StickyNote.Type.ITEM, 300, 150);
        text.text = "раз два три четыре пять шесть семь";
        image.image = "check";
        item.itemId = "minecraft:diamond"; item.count = 5;
        NOTES.addAll(List.of(text, image, item));
        BufferedImage hud = frame(-1, -1);
        assertEquals(0xFFFFF2A8, hud.getRGB(205, 100));
        // 255, 242 and 168 times 0.86 give 219, 208 and 144, which are 0xDB, 0xD0 and 0x90.
        assertEquals(0xFFDBD090, hud.getRGB(345, 42), "header: each channel of the body times 0.86");
        assertTrue(has(hud, 206, 69, 344, 78, 0xFF222222), "second line of wrapped text");
        assertEquals(0xFF55DD77, hud.getRGB(48, 180), "check picture");
        assertEquals(0xFF8B8B8B, hud.getRGB(310, 175), "item placeholder");
        assertTrue(has(hud, 315, 181, 325, 189, 0xFFFFFFFF), "count on the slot");
        assertTrue(has(hud, 330, 174, 372, 182, 0xFF222222), "item name");

        Main.keyPressed(GLFW_KEY_F1, 0);
        // With the HUD hidden, the inside of the note must show the plain background found at
        // (0,0).
        assertEquals(frame(-1, -1).getRGB(0, 0), frame(-1, -1).getRGB(205, 100));
        openManager();
        // (352,114) lies just past the text note's corner at (350,112), where its shadow falls;
        // the pixel must match with F1 on and off, so under the manager the notes are drawn a
        // single time either way.
        int hidden = frame(-1, -1).getRGB(352, 114);
        CLIENT.field_1690.field_1842 = false;
        assertEquals(hidden, frame(-1, -1).getRGB(352, 114), "the shadow is drawn once");
        // The mouse at (205,100) is over the text note, so its hover border shows at x 199, one
        // pixel left of its edge.
        assertEquals(0xFFFFFFFF, frame(205, 100).getRGB(199, 100), "hover border in the manager");
    }

    @Test void itemNoteFromTheHeldStack() throws Exception {
        NOTES.add(note(StickyNote.Type.TEXT, 200, 40));
        openManager();
        // (20,30) is the add-item button; the new note copies the held stack, its name, the fixed
        // position 160,55 and size 135x62.
        click(20, 30, 0, 0);
        StickyNote n = NOTES.get(1);
        assertEquals(List.of(StickyNote.Type.ITEM, "minecraft:diamond", 5, "Diamond", 160, 55, 135, 62), List.of(n.type, n.itemId, n.count, n.text, n.x, n.y, n.w, n.h));
        assertTrue(saved());

        // An empty hotbar makes the held stack empty, so only the status message changes.
        Main.givePlayer();
        click(20, 30, 0, 0);
        assertEquals("Возьми предмет в руку, потом нажми + предмет", status());
        // With no player at all the click adds nothing and does not throw; the count stays at the
        // two notes from before.
        CLIENT.field_1724 = null;
        click(20, 30, 0, 0);
        assertEquals(2, NOTES.size());
    }

    @Test void textNoteFromTheEditor() {
        NOTES.add(note(StickyNote.Type.ITEM, 300, 150));
        openManager();
        // (20,54) opens the editor for a new text note and (105,60) focuses its text field, which
        // starts with the default text.
        click(20, 54, 0, 0);
        click(105, 60, 0, 0);
        type(" и хлеб");
        Main.keyPressed(GLFW_KEY_ENTER, 0);
        StickyNote n = NOTES.get(1);
        assertEquals(List.of(StickyNote.Type.TEXT, "Новая заметка и хлеб", 170, 68, 150, 72), List.of(n.type, n.text, n.x, n.y, n.w, n.h));
        // Enter stores the note and returns to the manager rather than closing it.
        assertInstanceOf(NotesManagerScreen.class, CLIENT.field_1755);
        assertTrue(saved());
    }

    @Test void imageNoteKeysOneToFivePickThePicture() {
        openManager();
        List<String> pictures = List.of("cat", "warning", "clock", "check", "info");
        for (int i = 0; i < 5; i++) {
            click(20, 78, 0, 0);
            // Keys 1 to 5 pick the pictures in the listed order, and both Enter and keypad Enter
            // confirm.
            Main.keyPressed(GLFW_KEY_1 + i, 0);
            Main.keyPressed(i == 4 ? GLFW_KEY_KP_ENTER : GLFW_KEY_ENTER, 0);
            StickyNote n = NOTES.get(i);
            assertEquals(List.of(StickyNote.Type.IMAGE, pictures.get(i), "Удалить TLauncher в 9:00", 170, 72), List.of(n.type, n.image, n.text, n.w, n.h));
        }
        click(20, 78, 0, 0);
        // Once the text field is focused, the 2 key no longer picks a picture (it stays cat) and
        // the typed digit is appended to the text.
        click(105, 60, 0, 0);
        Main.keyPressed(GLFW_KEY_2, 0);
        type("2");
        Main.keyPressed(GLFW_KEY_ENTER, 0);
        assertEquals(List.of("cat", "Удалить TLauncher в 9:002"), List.of(NOTES.get(5).image, NOTES.get(5).text), "digits typed into the text");
        assertTrue(saved());
    }

    @Test void shiftClickEditsAndTheCountFieldStoresAtLeastOne() {
        StickyNote item = note(StickyNote.Type.ITEM, 200, 100);
        NOTES.add(item);
        openManager();
        List<String> inputs = List.of("", "abc", "0", "-3", "12345678");
        // Empty, letters, 0 and negatives all store 1; of "12345678" only six digits fit in the
        // field, giving 123456.
        List<Integer> counts = List.of(1, 1, 1, 1, 123456);
        for (int i = 0; i < 5; i++) {
            // Reset to 2 so the single Backspace empties the count field each round.
            item.count = 2;
            // Shift-click on the note opens the editor for it; (110,90) then focuses the count
            // field.
            click(210, 110, 0, GLFW_MOD_SHIFT);
            click(110, 90, 0, 0);
            Main.keyPressed(GLFW_KEY_BACKSPACE, 0);
            type(inputs.get(i));
            Main.keyPressed(GLFW_KEY_ENTER, 0);
            // Editing changes the same object in place and adds no note.
            assertEquals(List.of(item), NOTES);
            assertEquals(counts.get(i), item.count, inputs.get(i));
        }
        assertTrue(saved());
    }

    @Test void dragKeepsTheNoteOnScreenAndReleaseSaves() {
        StickyNote n = note(StickyNote.Type.TEXT, 200, 100);
        NOTES.add(n);
        NotesStore.save();
        openManager();
        Main.mousePressed(new class_11909(210, 110, 0, 0));
        Main.mouseDragged(new class_11909(20, 300, 0, 0), -190, 190);
        // Positions clamp to x 150..328 and y 4..196 for a 150x72 note: 200-190=10 rises to 150
        // and 100+190=290 falls to 196; the next drag's 600 falls to 328 and -104 rises to 4.
        assertEquals(List.of(150, 196), List.of(n.x, n.y));
        // Dragging alone does not write the file; only the release saves.
        assertFalse(saved());
        Main.mouseDragged(new class_11909(470, 0, 0, 0), 450, -300);
        assertEquals(List.of(328, 4), List.of(n.x, n.y));
        Main.mouseReleased(new class_11909(470, 0, 0, 0));
        assertTrue(saved());
    }

    @Test void rightClickDeletesTheTopmostNote() {
        StickyNote below = note(StickyNote.Type.TEXT, 200, 100);
        NOTES.addAll(List.of(below, note(StickyNote.Type.TEXT, 220, 110)));
        openManager();
        // (230,120) is inside both notes; the later one in the list is on top and is the one
        // removed.
        click(230, 120, GLFW_MOUSE_BUTTON_RIGHT, 0);
        assertEquals(List.of(below), NOTES);
        assertTrue(saved());
    }

    @Test void saveAndClearButtons() throws Exception {
        NOTES.add(note(StickyNote.Type.TEXT, 200, 100));
        openManager();
        // (20,102) is the save button and (20,126) the clear button.
        click(20, 102, 0, 0);
        assertEquals("Сохранено", status());
        assertTrue(saved());
        click(20, 126, 0, 0);
        assertEquals("Очищено", status());
        assertTrue(NOTES.isEmpty() && saved());
    }

    @Test void escapeClosesTheManagerAndTheEditor() {
        openManager();
        Main.keyPressed(GLFW_KEY_ESCAPE, 0);
        assertNull(CLIENT.field_1755);
        openManager();
        click(20, 54, 0, 0);
        // Escape in the editor closes every screen, not just the editor.
        Main.keyPressed(GLFW_KEY_ESCAPE, 0);
        assertNull(CLIENT.field_1755);
    }
}
