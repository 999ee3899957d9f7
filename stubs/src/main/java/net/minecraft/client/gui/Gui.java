// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.Gui: draw calls are recorded, nothing is rendered.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class Gui {
    /** Stand-in record of every draw call, one line each. */
    public static final List<String> DRAWN = new ArrayList<String>();

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
        DRAWN.add("rect " + x + "," + y + " uv " + textureX + "," + textureY + " size " + width + "x" + height);
    }

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        DRAWN.add("rect " + x + "," + y + " uv " + (int) u + "," + (int) v + " size " + width + "x" + height);
    }
}
