// Stand-in for Farmer's Delight Legacy's cooking pot block: facing and tray support, serving, and breaking that keeps the meal.
package com.wdcftgg.farmersdelightlegacy.common.block;

import com.wdcftgg.farmersdelightlegacy.common.item.ItemCookingPot;
import com.wdcftgg.farmersdelightlegacy.common.registry.ModSounds;
import com.wdcftgg.farmersdelightlegacy.common.tile.TileEntityCookingPot;
import com.wdcftgg.farmersdelightlegacy.common.util.HeatSourceHelper;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCookingPot extends Block implements ITileEntityProvider {
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    public static final PropertyBool SUPPORT = PropertyBool.func_177716_a("support");

    public BlockCookingPot() {
        super(Material.field_151573_f);
        this.func_149711_c(0.5F);
        this.func_149752_b(6.0F);
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(FACING, EnumFacing.NORTH)
                .func_177226_a(SUPPORT, false));
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityCookingPot();
    }

    /** Serves the meal into the held container; there is no pot screen here, so nothing else happens. */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                 EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) {
            return true;
        }
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileEntityCookingPot) {
            TileEntityCookingPot pot = (TileEntityCookingPot) tileEntity;
            ItemStack serving = pot.useHeldItemOnMeal(player.func_184586_b(hand));
            if (!serving.func_190926_b()) {
                if (!player.field_71071_by.func_70441_a(serving)) {
                    player.func_71019_a(serving, false);
                }
                pot.awardExperience(player, 1);
                world.func_184133_a(null, pos, ModSounds.foodTakePortion, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
        }
        return true;
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
                                     int meta, EntityLivingBase placer) {
        return this.func_176223_P()
                .func_177226_a(FACING, placer.func_174811_aO().func_176734_d())
                .func_177226_a(SUPPORT, HeatSourceHelper.hasVisualSupportForCookware(world, pos));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{FACING, SUPPORT});
    }

    // Meta layout: bits 0-1 facing, bit 2 support.
    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P()
                .func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3))
                .func_177226_a(SUPPORT, (meta & 4) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(FACING).func_176736_b();
        return state.func_177229_b(SUPPORT) ? meta | 4 : meta;
    }

    /** The pot drops as its item, carrying the meal still in it. */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Item item = Item.func_150898_a(this);
        if (item == null || new ItemStack(item).func_190926_b()) {
            return;
        }
        ItemStack potStack = new ItemStack(item);
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileEntityCookingPot) {
            TileEntityCookingPot pot = (TileEntityCookingPot) tileEntity;
            ItemCookingPot.storeMeal(potStack, pot.getStoredMealStack(), pot.getContainer(), pot.isUsingDefaultMealContainer());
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
        super.func_180663_b(world, pos, state);
    }
}
