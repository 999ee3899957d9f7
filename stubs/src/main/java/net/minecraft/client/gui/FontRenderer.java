// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.FontRenderer: text draws are recorded.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78276_b(String text, int x, int y, int color) {
        Gui.DRAWN.add("text \"" + text + "\" at " + x + "," + y);
        // Every character is six pixels wide here; the game measures each glyph.
        return x + text.length() * 6;
    }
}
