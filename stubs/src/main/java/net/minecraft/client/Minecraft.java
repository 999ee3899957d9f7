// Stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft: the client singleton, with no window.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final TextureManager renderEngine = new TextureManager();

    public static Minecraft func_71410_x() { return INSTANCE; }

    public TextureManager func_110434_K() { return renderEngine; }

    /** Opens a screen at a 427 by 240 scaled resolution. */
    public void func_147108_a(GuiScreen screen) {
        // Null stays null here; the game puts up a menu instead.
        this.field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, 427, 240);
    }
}
