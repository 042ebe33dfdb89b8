/*
 * Draws notes as flat filled rectangles with no textures: a drop shadow, a body in the note's
 * colour, a darker title strip, then an item, a picture or wrapped text. The HUD calls renderAll
 * with edit mode off, and NotesManagerScreen calls it with edit mode on, where a hovered note gets
 * a white border. drawImage also serves as the picture preview in EditNoteScreen.
 */
package ru.obrizo.stickynotes;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7923;

public class NotesRenderer {
    public static void renderAll(class_332 ctx, class_327 tr, boolean editMode, int mouseX, int mouseY) {
        // List order is paint order, so later notes cover earlier ones, matching the manager's hit
        // test from the end.
        for (StickyNote note: NotesStore.NOTES) render(ctx, tr, note, editMode, mouseX, mouseY);
    }

    public static void render(class_332 ctx, class_327 tr, StickyNote n, boolean editMode, int mouseX, int mouseY) {
        boolean hover = editMode && mouseX >= n.x && mouseX <= n.x + n.w && mouseY >= n.y && mouseY <= n.y + n.h;
        int bg = n.color;
        int shadow = 0x55000000;
        // The shadow is offset 3 px down and right and painted first, so only that strip shows
        // past the body.
        ctx.method_25294(n.x + 3, n.y + 3, n.x + n.w + 3, n.y + n.h + 3, shadow);
        ctx.method_25294(n.x, n.y, n.x + n.w, n.y + n.h, bg);
        ctx.method_25294(n.x, n.y, n.x + n.w, n.y + 11, darken(bg));
        ctx.method_25303(tr, title(n), n.x + 4, n.y + 2, 0xFF402000);
        if (hover) drawBorder(ctx, n.x - 1, n.y - 1, n.w + 2, n.h + 2, 0xFFFFFFFF);
        if (n.type == StickyNote.Type.ITEM) {
            class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(n.itemId));
            // The stack count is at least 1 even when n.count is not, while the text below shows
            // n.count as stored.
            class_1799 stack = new class_1799(item, Math.max(1, n.count));
            ctx.method_51427(stack, n.x + 8, n.y + 22);
            ctx.method_51432(tr, stack, n.x + 8, n.y + 22, String.valueOf(n.count));
            // Names longer than 16 characters become their first 15 plus an ellipsis, 16 in total.
            ctx.method_25303(tr, trim(item.method_63680().getString(), 16), n.x + 30, n.y + 24, 0xFF222222);
            ctx.method_25303(tr, "x" + n.count, n.x + 30, n.y + 38, 0xFF222222);
        } else if (n.type == StickyNote.Type.IMAGE) {
            drawImage(ctx, n.image, n.x + 7, n.y + 20, 28, 28);
            // The 28 px picture at x+7 leaves the text to start at x+40 and wrap at w-45, so a 170
            // px note gets 125 px of text width.
            drawWrapped(ctx, tr, n.text, n.x + 40, n.y + 20, n.w - 45, 0xFF222222);
        } else {
            drawWrapped(ctx, tr, n.text, n.x + 6, n.y + 18, n.w - 12, 0xFF222222);
        }
    }

    private static String title(StickyNote n) {
        return switch (n.type) { case ITEM -> "Предмет"; case TEXT -> "Заметка"; case IMAGE -> "Картинка"; };
    }

    public static void drawImage(class_332 ctx, String name, int x, int y, int w, int h) {
        // Any name other than the four listed, "cat" included, takes the default colour and the
        // cat drawing.
        int c = switch (name) { case "warning" -> 0xFFFFAA00; case "clock" -> 0xFF66AAFF; case "check" -> 0xFF55DD77; case "info" -> 0xFF6699FF; default -> 0xFFFFAA88; };
        // Every shape except the check scales from w and h. The check uses fixed offsets of up to
        // 24 px.
        ctx.method_25294(x, y, x + w, y + h, 0x33000000);
        if (name.equals("warning")) { ctx.method_25294(x+w/2-2,y+5,x+w/2+2,y+h-8,c); ctx.method_25294(x+w/2-2,y+h-5,x+w/2+2,y+h-2,c); }
        else if (name.equals("clock")) { drawBorder(ctx,x+4,y+4,w-8,h-8,c); ctx.method_25294(x+w/2,y+8,x+w/2+2,y+h/2+2,c); ctx.method_25294(x+w/2,y+h/2,x+w-8,y+h/2+2,c); }
        else if (name.equals("check")) { ctx.method_25294(x+6,y+15,x+11,y+20,c); ctx.method_25294(x+11,y+20,x+23,y+24,c); ctx.method_25294(x+20,y+7,x+24,y+23,c); }
        else if (name.equals("info")) { ctx.method_25294(x+w/2-2,y+10,x+w/2+2,y+h-5,c); ctx.method_25294(x+w/2-2,y+5,x+w/2+2,y+8,c); }
        else { ctx.method_25294(x+6,y+9,x+w-6,y+h-5,c); ctx.method_25294(x+8,y+5,x+13,y+12,c); ctx.method_25294(x+w-13,y+5,x+w-8,y+12,c); ctx.method_25294(x+11,y+16,x+14,y+19,0xFF222222); ctx.method_25294(x+w-14,y+16,x+w-11,y+19,0xFF222222); }
    }

    /**
     * Splits the text at newlines, then fills each line greedily word by word, moving down 11 px
     * per drawn line. A word wider than maxW still gets its own line unbroken. Blank paragraphs
     * draw nothing and add no gap, and nothing clips the text to the note's height.
     */
    private static void drawWrapped(class_332 ctx, class_327 tr, String text, int x, int y, int maxW, int color) {
        int yy = y;
        for (String part: text.split("\\n")) {
            String line = "";
            for (String word: part.split(" ")) {
                String test = line.isEmpty() ? word : line + " " + word;
                if (tr.method_1727(test) > maxW && !line.isEmpty()) { ctx.method_25303(tr, line, x, yy, color); yy += 11; line = word; }
                else line = test;
            }
            if (!line.isEmpty()) { ctx.method_25303(tr, line, x, yy, color); yy += 11; }
        }
    }
    /**
     * The border lies 1 px inside the given rectangle, so render passes one grown by 1 on each
     * side to put it just outside the note.
     */
    private static void drawBorder(class_332 ctx, int x,int y,int w,int h,int color){ ctx.method_25294(x,y,x+w,y+1,color); ctx.method_25294(x,y+h-1,x+w,y+h,color); ctx.method_25294(x,y,x+1,y+h,color); ctx.method_25294(x+w-1,y,x+w,y+h,color); }
    /**
     * Scales red, green and blue by 0.86 and keeps alpha, so the default 0xFFFFF2A8 becomes
     * channels 219, 208 and 144.
     */
    private static int darken(int argb){ int a=(argb>>>24)&255,r=(argb>>>16)&255,g=(argb>>>8)&255,b=argb&255; r=(int)(r*0.86); g=(int)(g*0.86); b=(int)(b*0.86); return (a<<24)|(r<<16)|(g<<8)|b; }
    private static String trim(String s,int max){ return s.length()<=max?s:s.substring(0,max-1)+"…"; }
}
