package ru.obrizo.stickynotes;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The notes in drawing order, kept as JSON in config/stickynotes.json under the game directory.
 * Errors are logged, never thrown into a screen.
 */
public class NotesStore {
    public static final List<StickyNote> NOTES = new ArrayList<>();
    private static final Path FILE = Path.of("config", "stickynotes.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** A missing file leaves NOTES empty, and so does one that cannot be read or parsed. */
    public static void load() {
        NOTES.clear();
        if (!Files.exists(FILE)) return;
        try (Reader reader = Files.newBufferedReader(FILE)) {
            StickyNote[] loaded = GSON.fromJson(reader, StickyNote[].class);
            if (loaded != null) NOTES.addAll(List.of(loaded));
        } catch (Exception e) {
            StickyNotesClient.LOGGER.error("Could not load notes from {}", FILE, e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(NOTES));
        } catch (Exception e) {
            StickyNotesClient.LOGGER.error("Could not save notes to {}", FILE, e);
        }
    }
}
