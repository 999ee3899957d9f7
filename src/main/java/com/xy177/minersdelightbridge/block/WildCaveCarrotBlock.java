/*
 * Lets a wild cave carrot spread by random ticks across rich soil and drop nothing when broken.
 * Each tick that it survives the parent's own tick, a fifth of sites whose count of nearby carrots
 * is below five try to plant a copy, or one time in four a gossypium, at the end of a short random
 * walk. The walk and the final placement share one check: the spot must be air and the target must
 * be a StoneSurfacePlantBlock whose own placement test accepts it.
 */
package com.xy177.minersdelightbridge.block;

import com.wdcftgg.farmersdelightlegacy.common.registry.ModBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class WildCaveCarrotBlock extends StoneSurfacePlantBlock {
    public WildCaveCarrotBlock() {
        // Random ticks must be enabled, or the spreading in the tick method would never run.
        func_149675_a(true);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        super.func_180650_b(world, pos, state, random);
        // The parent tick may have removed or replaced this block, so the state is read again
        // before spreading from it.
        if (world.func_180495_p(pos).func_177230_c() != this) {
            return;
        }
        if (world.func_180495_p(pos.func_177977_b()).func_177230_c() != ModBlocks.RICH_SOIL) {
            return;
        }
        // Only values 0 to 3 of 0 to 19 continue, so spreading is attempted on one tick in five.
        int chance = random.nextInt(20);
        if (chance > 3 || hasFiveNearbyPlants(world, pos)) {
            return;
        }

        // Value 1 is one of the four spreading values, so a quarter of attempts, one tick in
        // twenty overall, aim to plant gossypium instead.
        Block targetBlock = chance == 1 ? com.xy177.minersdelightbridge.registry.ModBlocks.GOSSYPIUM : this;
        // X and z move by -1, 0 or 1; y is the difference of two coin flips, so it is also -1, 0
        // or 1, with 0 twice as likely.
        BlockPos spreadPos = pos.func_177982_a(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);
        // Four walk steps; the walk only advances from a spot that passed the placement check,
        // otherwise the next step is drawn from the last good position.
        for (int i = 0; i < 4; i++) {
            if (canPlacePlant(world, spreadPos, targetBlock)) {
                pos = spreadPos;
            }
            spreadPos = pos.func_177982_a(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);
        }
        if (canPlacePlant(world, spreadPos, targetBlock)) {
            IBlockState targetState = targetBlock.func_176223_P();
            // Only StoneSurfacePlantBlock targets can reach this point, so the state is adjusted
            // to match the surface at the chosen spot.
            if (targetBlock instanceof StoneSurfacePlantBlock) {
                targetState = ((StoneSurfacePlantBlock) targetBlock).withSurfaceState(world, spreadPos, targetState);
            }
            world.func_180501_a(spreadPos, targetState, 2);
        }
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
    }

    private boolean hasFiveNearbyPlants(World world, BlockPos center) {
        int count = 0;
        // The inclusive box spans 9 by 3 by 9, 243 positions, and includes the center, so the
        // ticking plant counts as one of the five.
        for (BlockPos pos : BlockPos.func_177980_a(center.func_177982_a(-4, -1, -4), center.func_177982_a(4, 1, 4))) {
            // The pre-increment means the scan stops as soon as the fifth match is found.
            if (world.func_180495_p(pos).func_177230_c() == this && ++count >= 5) {
                return true;
            }
        }
        return false;
    }

    private static boolean canPlacePlant(World world, BlockPos pos, Block block) {
        // Returns false for any block that is not a StoneSurfacePlantBlock, so spreading never
        // places such a block.
        return world.func_175623_d(pos) && block instanceof StoneSurfacePlantBlock
            && ((StoneSurfacePlantBlock) block).func_180671_f(world, pos, block.func_176223_P());
    }
}
