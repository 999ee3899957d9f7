// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiScreen: a screen with a size and tooltips.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_146276_q_() {
        DRAWN.add("default background");
    }

    /**
     * Gives only the display name, whereas the game returns the full tooltip with its first line
     * coloured by rarity.
     */
    public List<String> func_191927_a(ItemStack stack) {
        List<String> tooltip = new ArrayList<String>();
        tooltip.add(stack.func_82833_r());
        return tooltip;
    }

    protected void func_146283_a(List<String> lines, int x, int y) {
        DRAWN.add("tooltip " + lines + " at " + x + "," + y);
    }
}
