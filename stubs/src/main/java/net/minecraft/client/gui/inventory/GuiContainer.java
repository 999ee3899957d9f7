// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.inventory.GuiContainer: a container screen.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container) { this.field_147002_h = container; }

    @Override
    public void func_73866_w_() {
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
    }

    /** Background, slots' items, then the foreground, as the game draws a container screen. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146976_a(partialTicks, mouseX, mouseY);
        for (Slot slot : field_147002_h.field_75151_b) {
            if (slot.func_75216_d()) DRAWN.add("item " + slot.func_75211_c() + " at " + slot.field_75223_e + "," + slot.field_75221_f);
        }
        this.func_146979_b(mouseX, mouseY);
    }

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_191948_b(int mouseX, int mouseY) {
        for (Slot slot : field_147002_h.field_75151_b) {
            int x = mouseX - field_147003_i;
            int y = mouseY - field_147009_r;
            // This is the same 18-pixel hit box as the game, so a slot at x 8 answers for relative
            // x 7 to 24, but the game also shows no tooltip while the cursor carries a stack.
            if (slot.func_75216_d() && x >= slot.field_75223_e - 1 && x < slot.field_75223_e + 17
                    && y >= slot.field_75221_f - 1 && y < slot.field_75221_f + 17) {
                func_146283_a(func_191927_a(slot.func_75211_c()), mouseX, mouseY);
                return;
            }
        }
    }

    public int getGuiLeft() { return field_147003_i; }
    public int getGuiTop() { return field_147009_r; }
}
