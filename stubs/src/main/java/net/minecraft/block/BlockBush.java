// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockBush: a plant that needs the right block below.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockBush extends Block {
    public BlockBush() { this(Material.field_151585_k); }

    protected BlockBush(Material material) {
        super(material);
        // Vanilla also sets the decorations creative tab; this stub sets none.
        this.func_149675_a(true);
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        // Forge asks the soil's canSustainPlant here and in the stay check; this stub uses only
        // the soil list.
        return super.func_176196_c(world, pos) && func_185514_i(world.func_180495_p(pos.func_177977_b()));
    }

    protected boolean func_185514_i(IBlockState state) {
        Block block = state.func_177230_c();
        return block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == Blocks.field_150458_ak;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        super.func_189540_a(state, world, pos, block, fromPos);
        this.func_176475_e(world, pos, state);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        this.func_176475_e(world, pos, state);
    }

    protected void func_176475_e(World world, BlockPos pos, IBlockState state) {
        if (!this.func_180671_f(world, pos, state)) {
            this.func_176226_b(world, pos, state, 0);
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }

    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        return this.func_185514_i(world.func_180495_p(pos.func_177977_b()));
    }

    @Override
    public boolean func_176200_f(net.minecraft.world.IBlockAccess world, BlockPos pos) { return false; }
}
