/*
 * Bush-type plant whose STONE flag records whether the block below is Blocks.field_150348_b. The
 * flag is set in getStateForPlacement and refreshed in func_189540_a after neighbor updates, both
 * through withSurfaceState. It is the only property packed into meta.
 */
package com.xy177.minersdelightbridge.block;

import com.wdcftgg.farmersdelightlegacy.common.registry.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class StoneSurfacePlantBlock extends BlockBush {
    public static final PropertyBool STONE = PropertyBool.func_177716_a("stone");

    public StoneSurfacePlantBlock() {
        func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(STONE, false));
        func_149672_a(SoundType.field_185850_c);
        func_149711_c(0.0F);
    }

    @Override
    protected boolean func_185514_i(IBlockState state) {
        Block block = state.func_177230_c();
        // Seven blocks are accepted, five from Blocks and the two rich soil blocks from ModBlocks;
        // of these, only field_150348_b sets STONE.
        return block == Blocks.field_150348_b
                || block == Blocks.field_150346_d
                || block == Blocks.field_150349_c
                || block == Blocks.field_150391_bh
                || block == Blocks.field_150458_ak
                || block == ModBlocks.RICH_SOIL
                || block == ModBlocks.RICH_SOIL_FARMLAND;
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // Placement ignores the clicked face, hit point and meta; only the block beneath decides
        // the state.
        return this.withSurfaceState(world, pos, this.func_176223_P());
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        super.func_189540_a(state, world, pos, block, fromPos);
        // The state is read again after the super call and left alone if the block at pos is no
        // longer this one.
        IBlockState current = world.func_180495_p(pos);
        if (current.func_177230_c() != this) {
            return;
        }
        IBlockState updated = this.withSurfaceState(world, pos, current);
        // States are compared by reference, so a write happens only when withSurfaceState returned
        // a different object; flag 2 is passed to func_180501_a.
        if (updated != current) {
            world.func_180501_a(pos, updated, 2);
        }
    }

    public IBlockState withSurfaceState(World world, BlockPos pos, IBlockState state) {
        return state.func_177226_a(STONE, world.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150348_b);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Only bit 0 is read, e.g. meta 3 decodes to STONE true.
        return this.func_176223_P().func_177226_a(STONE, (meta & 1) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(STONE) ? 1 : 0;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{STONE});
    }
}
