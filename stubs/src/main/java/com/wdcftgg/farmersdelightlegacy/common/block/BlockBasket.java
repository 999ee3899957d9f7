// Stand-in for Farmer's Delight Legacy's basket block: faces any side, and while enabled hands item entities to its tile entity.
package com.wdcftgg.farmersdelightlegacy.common.block;

import com.wdcftgg.farmersdelightlegacy.common.tile.TileEntityBasket;

import net.minecraft.block.BlockDirectional;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class BlockBasket extends BlockDirectional implements ITileEntityProvider {
    public static final PropertyBool ENABLED = PropertyBool.func_177716_a("enabled");

    public BlockBasket() {
        super(Material.field_151575_d);
        this.func_149711_c(1.5F);
    }

    /** The basket faces the side it was placed against: on a floor, upward. */
    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
                                     int meta, EntityLivingBase placer) {
        return this.func_176223_P().func_177226_a(field_176387_N, facing).func_177226_a(ENABLED, true);
    }

    /** Opening succeeds; this host has no basket screen to show. */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                 EnumFacing facing, float hitX, float hitY, float hitZ) {
        return true;
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        TileEntity tileEntity = world.func_175625_s(pos);
        boolean collects = !world.field_72995_K && entity instanceof EntityItem && state.func_177229_b(ENABLED);
        if (collects && tileEntity instanceof TileEntityBasket) {
            ((TileEntityBasket) tileEntity).collectItemEntity((EntityItem) entity);
        }
    }
}
