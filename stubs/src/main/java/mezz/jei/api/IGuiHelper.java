// Stand-in for JEI 1.12's mezz.jei.api.IGuiHelper: cuts drawables out of a GUI texture.
package mezz.jei.api;

import mezz.jei.api.gui.IDrawable;

import net.minecraft.util.ResourceLocation;

public interface IGuiHelper {
    IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height);
}
