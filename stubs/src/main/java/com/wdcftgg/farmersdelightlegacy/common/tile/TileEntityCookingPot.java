// Stand-in for Farmer's Delight Legacy's cooking pot tile entity: the base the project's pot extends, with heat and serving containers.
package com.wdcftgg.farmersdelightlegacy.common.tile;

import com.wdcftgg.farmersdelightlegacy.common.util.HeatSourceHelper;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

public abstract class TileEntityCookingPot extends TileEntity implements ITickable, IInventory {
    /** The recipe's own container, else by default the meal's crafting remainder or a bowl for vanilla soups. */
    public static ItemStack inferServingContainerForMeal(ItemStack meal, ItemStack configuredContainer, boolean useDefault) {
        if (meal.func_190926_b() || !configuredContainer.func_190926_b() || !useDefault) {
            return meal.func_190926_b() ? ItemStack.field_190927_a : configuredContainer.func_77946_l();
        }
        Item item = meal.func_77973_b();
        if (!item.getContainerItem(meal).func_190926_b()) return item.getContainerItem(meal);
        boolean soup = item == Items.field_151009_A || item == Items.field_179560_bq || item == Items.field_185165_cW;
        return soup ? new ItemStack(Items.field_151054_z) : ItemStack.field_190927_a;
    }

    public boolean isHeated() {
        return this.field_145850_b != null && HeatSourceHelper.isHeated(this.field_145850_b, this.field_174879_c);
    }

    @Override
    public void func_73660_a() {
    }

    // What the pot block and item reach through this type; the project's pot holds the slots and the meal.
    public abstract ItemStack useHeldItemOnMeal(ItemStack heldStack);
    public abstract void awardExperience(EntityPlayer player, int servingsTaken);
    public abstract List<ItemStack> getDroppableInventoryWithoutMeal();
    public abstract ItemStack getStoredMealStack();
    public abstract void applyStoredMealFromStack(ItemStack meal, ItemStack container, boolean useDefault);
    public abstract ItemStack getContainer();
    public abstract boolean isUsingDefaultMealContainer();

    @Override public int func_70297_j_() { return 64; }
    @Override public void func_174889_b(EntityPlayer player) { }
    @Override public void func_174886_c(EntityPlayer player) { }
    @Override public int func_174890_g() { return 2; }
    @Override public boolean func_145818_k_() { return false; }

    /** Usable while the pot is still in the world and the player within 8 blocks of its centre. */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        double dx = player.field_70165_t - this.field_174879_c.func_177958_n() - 0.5D;
        double dy = player.field_70163_u - this.field_174879_c.func_177956_o() - 0.5D;
        double dz = player.field_70161_v - this.field_174879_c.func_177952_p() - 0.5D;
        return this.field_145850_b.func_175625_s(this.field_174879_c) == this && dx * dx + dy * dy + dz * dz <= 64.0D;
    }
}
