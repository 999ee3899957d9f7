// Stand-in for JEI 1.12's mezz.jei.api.gui.IDrawable: something of a size that draws at an offset.
package mezz.jei.api.gui;

import net.minecraft.client.Minecraft;

public interface IDrawable {
    int getWidth();

    int getHeight();

    void draw(Minecraft minecraft, int xOffset, int yOffset);
}
