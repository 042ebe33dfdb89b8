/*
 * Exercises NotesStore against the real config/stickynotes.json under the working directory: a
 * round trip of one note of each type, loads of a missing and a malformed file, and a save that
 * cannot write. Each test starts with no file and an empty NOTES, and note lists are compared
 * through their Gson JSON.
 */
package ru.obrizo.stickynotes;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NotesStoreTest {
    /**
     * Must be the same path NotesStore writes, so the tests create and delete the very file it
     * uses.
     */
    static final Path FILE = Path.of("config", "stickynotes.json");

    @BeforeEach void clean() throws Exception {
        Files.deleteIfExists(FILE);
        NotesStore.NOTES.clear();
    }

    @Test void savesAndLoadsEveryFieldInOrder() {
        for (StickyNote.Type type: StickyNote.Type.values()) {
            StickyNote n = new StickyNote();
            // x differs per type, so if load changed the order of the notes the two JSON strings
            // would differ.
            n.type = type; n.x = 150 + type.ordinal(); n.y = 7; n.w = 135; n.h = 62; n.text = "строка " + type;
            n.itemId = "minecraft:torch"; n.count = 16; n.image = "clock"; n.color = 0xFF112233; n.pinned = false;
            NotesStore.NOTES.add(n);
        }
        String before = new Gson().toJson(NotesStore.NOTES);
        NotesStore.save();
        NotesStore.NOTES.clear();
        NotesStore.load();
        assertEquals(before, new Gson().toJson(NotesStore.NOTES));
    }

    @Test void loadWithoutAReadableFileLeavesNoNotes() throws Exception {
        // A note left in NOTES shows that load clears the list even when no file exists.
        NotesStore.NOTES.add(new StickyNote());
        NotesStore.load();
        assertTrue(NotesStore.NOTES.isEmpty());

        Files.createDirectories(FILE.getParent());
        // Truncated JSON makes Gson throw inside load, which logs it; NOTES stays empty because it
        // was cleared before parsing.
        Files.writeString(FILE, "[{\"x\": 1}, {\"x\": oops");
        NotesStore.NOTES.add(new StickyNote());
        NotesStore.load();
        assertTrue(NotesStore.NOTES.isEmpty());
    }

    @Test void failedSaveIsNotThrown() throws Exception {
        Path config = FILE.getParent();
        // A plain file where the config directory belongs makes createDirectories fail, so save
        // reaches its catch.
        Files.deleteIfExists(config);
        Files.writeString(config, "not a folder");
        try {
            NotesStore.NOTES.add(new StickyNote());
            assertDoesNotThrow(NotesStore::save);
        } finally {
            // Removing the file lets later tests create the config directory again.
            Files.delete(config);
        }
    }
}
