/*
 * Client start-up: loads the stored notes, registers an N key binding whose end-of-tick handler
 * opens NotesManagerScreen, and draws every note on the HUD with edit mode off. The HUD pass is
 * skipped while the manager screen is open, since that screen draws the notes itself, and also
 * when client.field_1690.field_1842 is set.
 */
package ru.obrizo.stickynotes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StickyNotesClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("stickynotes");
    public static class_304 OPEN_KEY;

    @Override
    public void onInitializeClient() {
        NotesStore.load();
        OPEN_KEY = KeyBindingHelper.registerKeyBinding(new class_304("key.stickynotes.open", class_3675.class_307.field_1668, GLFW.GLFW_KEY_N, class_304.class_11900.method_74698(class_2960.method_60655("stickynotes", "main"))));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (OPEN_KEY.method_1436()) client.method_1507(new NotesManagerScreen());
        });
        HudRenderCallback.EVENT.register((ctx, tickCounter) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1690.field_1842) return;
            if (client.field_1755 instanceof NotesManagerScreen) return;
            // Edit mode off and cursor -1, -1 mean no note on the HUD ever gets a hover border.
            NotesRenderer.renderAll(ctx, client.field_1772, false, -1, -1);
        });
    }
}
