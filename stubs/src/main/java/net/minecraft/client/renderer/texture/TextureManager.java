// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureManager: records bound textures.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.gui.Gui;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation lastBound;

    /**
     * Only records the call, and nothing is loaded or bound.
     */
    public void func_110577_a(ResourceLocation resource) {
        this.lastBound = resource;
        Gui.DRAWN.add("bind " + resource);
    }
}
