/*
 * Draws the copper pot screen over a CopperPotContainer. It shows the titles, a heat icon while
 * the pot is heated and a cooking arrow sized from the tile entity's progress. When the pointer is
 * over the meal slot, the item tooltip gets an extra line naming the serving container.
 */
package com.xy177.minersdelightbridge.client.gui;

import com.xy177.minersdelightbridge.gui.CopperPotContainer;
import com.xy177.minersdelightbridge.tile.CopperPotTileEntity;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;

public final class CopperPotGui extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("miners_delight", "textures/gui/copper_pot.png");
    private final InventoryPlayer playerInventory;
    private final CopperPotTileEntity tileEntity;

    public CopperPotGui(final InventoryPlayer playerInventory, final CopperPotTileEntity tileEntity) {
        super(new CopperPotContainer(playerInventory, tileEntity));
        this.playerInventory = playerInventory;
        this.tileEntity = tileEntity;
        // The screen is 176 by 166 pixels, matching the region copied from the texture in the
        // background pass.
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    protected void func_146979_b(final int mouseX, final int mouseY) {
        // The pot's name is drawn at (28, 6) and the player inventory title at (8, 72), relative
        // to the screen's corner.
        this.field_146289_q.func_78276_b(this.tileEntity.func_145748_c_().func_150260_c(), 28, 6, 4210752);
        this.field_146289_q.func_78276_b(this.playerInventory.func_145748_c_().func_150260_c(), 8, 72, 4210752);
    }

    @Override
    public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        // The world darkening is drawn before the parent renders slots, so it sits behind them.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Slot index 4 is taken as the meal slot, so this depends on the order in which
        // CopperPotContainer adds its slots.
        final Slot mealSlot = this.field_147002_h.field_75151_b.get(4);
        final int localMouseX = mouseX - this.field_147003_i;
        final int localMouseY = mouseY - this.field_147009_r;
        // Hit test on the slot's 16 by 16 area in screen-local coordinates, right and bottom edges
        // excluded.
        final boolean hovering = localMouseX >= mealSlot.field_75223_e && localMouseX < mealSlot.field_75223_e + 16
            && localMouseY >= mealSlot.field_75221_f && localMouseY < mealSlot.field_75221_f + 16;
        if (hovering && mealSlot.func_75216_d()) {
            final List<String> tooltip = this.func_191927_a(mealSlot.func_75211_c());
            final ItemStack container = this.tileEntity.getContainer();
            // Adds the served-on line only when the tile entity reports a non-empty container
            // stack.
            if (!container.func_190926_b()) {
                tooltip.add(new TextComponentTranslation("farmersdelight.container.cooking_pot.served_on", container.func_82833_r()).func_150254_d());
            }
            this.func_146283_a(tooltip, mouseX, mouseY);
        } else {
            // Outside the meal slot the normal hover tooltip is used.
            this.func_191948_b(mouseX, mouseY);
        }
    }

    protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        // Centers the panel from the screen size and the 176 by 166 dimensions.
        final int x = (this.field_146294_l - this.field_146999_f) / 2;
        final int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
        if (this.tileEntity.isHeated()) {
            // The 17 by 15 heat icon comes from texture column 176, row 0.
            this.func_73729_b(this.field_147003_i + 49, this.field_147009_r + 57, 176, 0, 17, 15);
        }
        final int progress = this.tileEntity.getCookProgressionScaled(24);
        // The arrow is progress + 1 pixels wide, so at progress 0 one column is still shown and at
        // the full 24 it is 25 wide.
        this.func_73729_b(this.field_147003_i + 78, this.field_147009_r + 27, 176, 15, progress + 1, 17);
    }
}
