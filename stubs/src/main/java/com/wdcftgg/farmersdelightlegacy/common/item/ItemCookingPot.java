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
    public ItemCookingPot(Block block) {
        super(block);
        this.func_77625_d(1);
    }

    /** Restores the meal BlockCookingPot.getDrops wrote (the stack shrinks only after this). */
    @Override
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side,
                                float hitX, float hitY, float hitZ, IBlockState newState) {
        if (!super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState)) return false;
        NBTTagCompound tag = stack.func_77978_p();
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tag != null && tag.func_150297_b("Meal", 10) && tileEntity instanceof TileEntityCookingPot) {
            ((TileEntityCookingPot) tileEntity).applyStoredMealFromStack(new ItemStack(tag.func_74775_l("Meal")),
                    new ItemStack(tag.func_74775_l("MealContainer")), tag.func_74767_n("UseDefaultMealContainer"));
        }
        return true;
    }
}
