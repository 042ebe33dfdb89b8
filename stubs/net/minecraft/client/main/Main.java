// Stand-in for the game with Fabric installed: starts the mods named in fabric.mod.json, then runs a window at 20 ticks a second.
package net.minecraft.client.main;

import static org.lwjgl.glfw.GLFW.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.awt.*;
import java.awt.event.*;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.swing.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public class Main {
    private static final class_310 CLIENT = class_310.method_1551();
    private static final class_9779 TICK_COUNTER = new class_9779() {};
    private static double mouseX, mouseY;
    private static int button;

    /** Arguments are "id count" pairs: the items in the player's hotbar. */
    public static void main(String[] args) throws Exception {
        // The game's own Main reads options such as --username; here the arguments only fill the
        // hotbar.
        givePlayer(args);
        loadMods();
        JPanel panel = new JPanel() {
            @Override protected void paintComponent(Graphics g) {
                ((Graphics2D) g).scale(2, 2);
                frame((Graphics2D) g, (int) mouseX, (int) mouseY);
            }
        };
        panel.setPreferredSize(new Dimension(960, 540));
        panel.setFocusable(true);
        panel.addKeyListener(new KeyAdapter() {
            @Override public void keyPressed(KeyEvent e) { Main.keyPressed(glfwKey(e), e.isShiftDown() ? GLFW_MOD_SHIFT : 0); }
            @Override public void keyTyped(KeyEvent e) { if (e.getKeyChar() >= ' ' && e.getKeyChar() != 127) charTyped(e.getKeyChar()); }
        });
        MouseAdapter mouse = new MouseAdapter() {
            @Override public void mouseMoved(MouseEvent e) { click(e); }
            @Override public void mousePressed(MouseEvent e) {
                button = e.getButton() == MouseEvent.BUTTON3 ? GLFW_MOUSE_BUTTON_RIGHT : e.getButton() == MouseEvent.BUTTON2 ? GLFW_MOUSE_BUTTON_MIDDLE : GLFW_MOUSE_BUTTON_LEFT;
                Main.mousePressed(click(e));
            }
            @Override public void mouseDragged(MouseEvent e) {
                double lastX = mouseX, lastY = mouseY;
                class_11909 click = click(e);
                Main.mouseDragged(click, mouseX - lastX, mouseY - lastY);
            }
            @Override public void mouseReleased(MouseEvent e) { Main.mouseReleased(click(e)); }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        JFrame window = new JFrame("Sticky Notes (stand-in game client)");
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.add(panel);
        window.pack();
        window.setVisible(true);
        panel.requestFocusInWindow();
        // Each tick is followed by one repaint, so frames come only 20 times a second; the game
        // draws frames apart from its ticks.
        new javax.swing.Timer(50, e -> { tick(); panel.repaint(); }).start();
    }

    /** Registers each item with a name made from its id ("golden_apple" is "Golden apple") and fills the hotbar. */
    public static void givePlayer(String... args) {
        List<class_1799> hotbar = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            class_2960 id = class_2960.method_60654(args[i]);
            String name = Character.toUpperCase(id.path().charAt(0)) + id.path().substring(1).replace('_', ' ');
            class_1792 item = class_7923.field_41178.register(id, new class_1792(class_2561.method_43470(name)));
            hotbar.add(new class_1799(item, Integer.parseInt(args[i + 1])));
        }
        CLIENT.field_1724 = new class_746(hotbar);
    }

    /** Calls onInitializeClient() on each class that entrypoints.client in fabric.mod.json names, as the loader does. */
    public static void loadMods() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        try (Reader reader = new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entrypoint: JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client"))
                ((ClientModInitializer) Class.forName(entrypoint.getAsString(), true, loader).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT); }

    /** One frame in GUI pixels: the background, the HUD, then the current screen. */
    public static void frame(Graphics2D g, int mouseX, int mouseY) {
        class_332 ctx = new class_332(g);
        ctx.method_25294(0, 0, 480, 270, 0xFF6B8E4E);
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, TICK_COUNTER);
        if (CLIENT.field_1755 != null) CLIENT.field_1755.method_25394(ctx, mouseX, mouseY, 0);
    }

    /** With no screen open, 1-9 pick the hotbar slot, F1 hides the HUD and other keys reach the key bindings. */
    public static void keyPressed(int key, int modifiers) {
        if (CLIENT.field_1755 != null) CLIENT.field_1755.method_25404(new class_11908(key, 0, modifiers));
        else if (key >= GLFW_KEY_1 && key <= GLFW_KEY_9) CLIENT.field_1724.selectedSlot = key - GLFW_KEY_1;
        else if (key == GLFW_KEY_F1) CLIENT.field_1690.field_1842 = !CLIENT.field_1690.field_1842;
        else class_304.onKeyPressed(key);
    }

    public static void charTyped(char c) { if (CLIENT.field_1755 != null) CLIENT.field_1755.charTyped(c); }

    public static void mousePressed(class_11909 click) { if (CLIENT.field_1755 != null) CLIENT.field_1755.method_25402(click, false); }

    public static void mouseDragged(class_11909 click, double dx, double dy) { if (CLIENT.field_1755 != null) CLIENT.field_1755.method_25403(click, dx, dy); }

    public static void mouseReleased(class_11909 click) { if (CLIENT.field_1755 != null) CLIENT.field_1755.method_25406(click); }

    private static class_11909 click(MouseEvent e) {
        mouseX = e.getX() / 2.0;
        mouseY = e.getY() / 2.0;
        return new class_11909(mouseX, mouseY, button, e.isShiftDown() ? GLFW_MOD_SHIFT : 0);
    }

    /** AWT and GLFW share the codes of letters, digits and space. */
    private static int glfwKey(KeyEvent e) {
        int code = e.getKeyCode();
        return switch (code) {
            case KeyEvent.VK_ENTER -> e.getKeyLocation() == KeyEvent.KEY_LOCATION_NUMPAD ? GLFW_KEY_KP_ENTER : GLFW_KEY_ENTER;
            case KeyEvent.VK_ESCAPE -> GLFW_KEY_ESCAPE;
            case KeyEvent.VK_BACK_SPACE -> GLFW_KEY_BACKSPACE;
            case KeyEvent.VK_F1 -> GLFW_KEY_F1;
            // All other keys become GLFW_KEY_UNKNOWN, so arrows, Tab and other function keys never
            // reach a screen here, unlike in the game.
            default -> code == ' ' || code >= '0' && code <= '9' || code >= 'A' && code <= 'Z' ? code : GLFW_KEY_UNKNOWN;
        };
    }
}
