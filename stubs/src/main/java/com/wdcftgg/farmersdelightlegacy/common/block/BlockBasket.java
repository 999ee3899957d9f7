// Stand-in for Farmer's Delight Legacy's basket block: faces any side, and while enabled hands item entities to its tile entity.
package com.wdcftgg.farmersdelightlegacy.common.block;

import com.wdcftgg.farmersdelightlegacy.common.tile.TileEntityBasket;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockBasket extends BlockDirectional implements ITileEntityProvider {
    public static final PropertyBool ENABLED = PropertyBool.func_177716_a("enabled");

    public BlockBasket() {
        super(Material.field_151575_d);
        this.func_149711_c(1.5F);
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(field_176387_N, EnumFacing.UP)
                .func_177226_a(ENABLED, true));
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityBasket();
    }

    /** The basket opens toward the side it was placed against: on a floor it opens upward. */
    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
                                     int meta, EntityLivingBase placer) {
        return this.func_176223_P().func_177226_a(field_176387_N, facing).func_177226_a(ENABLED, true);
    }

    /** Opening: this host has no basket screen, so the player is only counted as using the basket. */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                 EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity instanceof TileEntityBasket) {
                ((TileEntityBasket) tileEntity).func_174889_b(player);
            }
        }
        return true;
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        if (world.field_72995_K || !(entity instanceof EntityItem) || !state.func_177229_b(ENABLED)) {
            return;
        }
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileEntityBasket) {
            ((TileEntityBasket) tileEntity).collectItemEntity((EntityItem) entity);
        }
    }

    /** The contents spill out when the block goes. */
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileEntityBasket) {
            TileEntityBasket basket = (TileEntityBasket) tileEntity;
            for (int i = 0; i < basket.func_70302_i_(); i++) {
                ItemStack stack = basket.func_70304_b(i);
                if (!stack.func_190926_b()) {
                    Block.func_180635_a(world, pos, stack);
                }
            }
        }
        super.func_180663_b(world, pos, state);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{field_176387_N, ENABLED});
    }

    // Meta layout: bits 0-2 facing, bit 3 set when disabled.
    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta & 7);
        return this.func_176223_P()
                .func_177226_a(field_176387_N, facing == null ? EnumFacing.UP : facing)
                .func_177226_a(ENABLED, (meta & 8) == 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176387_N).func_176745_a();
        return state.func_177229_b(ENABLED) ? meta : meta | 8;
    }
}
