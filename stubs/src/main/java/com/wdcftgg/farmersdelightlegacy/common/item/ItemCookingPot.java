// Stand-in for Farmer's Delight Legacy's cooking pot item: carries a served meal in its NBT and puts it back when placed.
package com.wdcftgg.farmersdelightlegacy.common.item;

import com.wdcftgg.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemCookingPot extends ItemBlock {
    private static final String MEAL_TAG = "Meal";
    private static final String CONTAINER_TAG = "MealContainer";
    private static final String DEFAULT_CONTAINER_TAG = "UseDefaultMealContainer";

    public ItemCookingPot(Block block) {
        super(block);
        this.func_77625_d(1);
    }

    @Override
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side,
                                float hitX, float hitY, float hitZ, IBlockState newState) {
        // The stack is shrunk after this returns, so the meal is read from it before that.
        ItemStack meal = getStoredMeal(stack);
        ItemStack container = getStoredContainer(stack);
        boolean useDefault = isUsingDefaultContainer(stack);
        if (!super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState)) {
            return false;
        }
        TileEntity tileEntity = world.func_175625_s(pos);
        if (!meal.func_190926_b() && tileEntity instanceof TileEntityCookingPot) {
            ((TileEntityCookingPot) tileEntity).applyStoredMealFromStack(meal, container, useDefault);
        }
        return true;
    }

    /** Writes a pot's meal, its configured container and the default-container flag into the pot item. */
    public static void storeMeal(ItemStack potStack, ItemStack meal, ItemStack container, boolean useDefaultContainer) {
        if (meal.func_190926_b()) {
            return;
        }
        NBTTagCompound tag = potStack.func_77942_o() ? potStack.func_77978_p() : new NBTTagCompound();
        tag.func_74782_a(MEAL_TAG, meal.func_77955_b(new NBTTagCompound()));
        if (!container.func_190926_b()) {
            tag.func_74782_a(CONTAINER_TAG, container.func_77955_b(new NBTTagCompound()));
        }
        tag.func_74757_a(DEFAULT_CONTAINER_TAG, useDefaultContainer);
        potStack.func_77982_d(tag);
    }

    public static ItemStack getStoredMeal(ItemStack potStack) {
        NBTTagCompound tag = potStack.func_77978_p();
        if (tag == null || !tag.func_150297_b(MEAL_TAG, 10)) {
            return ItemStack.field_190927_a;
        }
        return new ItemStack(tag.func_74775_l(MEAL_TAG));
    }

    public static ItemStack getStoredContainer(ItemStack potStack) {
        NBTTagCompound tag = potStack.func_77978_p();
        if (tag == null || !tag.func_150297_b(CONTAINER_TAG, 10)) {
            return ItemStack.field_190927_a;
        }
        return new ItemStack(tag.func_74775_l(CONTAINER_TAG));
    }

    public static boolean isUsingDefaultContainer(ItemStack potStack) {
        NBTTagCompound tag = potStack.func_77978_p();
        return tag == null || !tag.func_74764_b(DEFAULT_CONTAINER_TAG) || tag.func_74767_n(DEFAULT_CONTAINER_TAG);
    }
}
