// Stand-in for Farmer's Delight Legacy's cooking pot block: facing and tray support, and breaking that keeps the meal.
package com.wdcftgg.farmersdelightlegacy.common.block;

import com.wdcftgg.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * The pot keeps its meal on the dropped pot item and spills the rest of its inventory when broken.
 * This stub overrides no right-click, so using the pot opens nothing, unlike the real cooking pot,
 * which opens its cooking screen.
 */
public abstract class BlockCookingPot extends Block implements ITileEntityProvider {
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    public static final PropertyBool SUPPORT = PropertyBool.func_177716_a("support");

    public BlockCookingPot() {
        super(Material.field_151573_f);
        this.func_149711_c(0.5F);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(SUPPORT, false));
    }

    /** The pot drops as its item, carrying the meal still in it (read back by ItemCookingPot). */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        ItemStack potStack = new ItemStack(this);
        TileEntity tileEntity = world.func_175625_s(pos);
        TileEntityCookingPot pot = tileEntity instanceof TileEntityCookingPot ? (TileEntityCookingPot) tileEntity : null;
        if (pot != null && !pot.getStoredMealStack().func_190926_b()) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74782_a("Meal", pot.getStoredMealStack().func_77955_b(new NBTTagCompound()));
            tag.func_74782_a("MealContainer", pot.getContainer().func_77955_b(new NBTTagCompound()));
            tag.func_74757_a("UseDefaultMealContainer", pot.isUsingDefaultMealContainer());
            potStack.func_77982_d(tag);
        }
        drops.add(potStack);
    }

    /** Everything in the pot but the meal spills out when the block goes. */
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileEntityCookingPot) {
            for (ItemStack stack : ((TileEntityCookingPot) tileEntity).getDroppableInventoryWithoutMeal()) {
                Block.func_180635_a(world, pos, stack);
            }
        }
    }
}
