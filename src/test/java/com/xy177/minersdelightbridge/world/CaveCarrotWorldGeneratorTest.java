/*
 * Checks where wild cave carrots generate by running the registered world generators on chunk 0,0
 * of a small hand-built stone world, then scanning the surrounding box for the carrot block.
 * Comparing runs isolates each condition: a cave in the overworld yields carrots, while the same
 * cave in dimension -1, or solid stone in the overworld, yields none.
 */
package com.xy177.minersdelightbridge.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xy177.minersdelightbridge.GameHost;
import com.xy177.minersdelightbridge.block.StoneSurfacePlantBlock;
import com.xy177.minersdelightbridge.registry.ModBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import org.junit.jupiter.api.Test;

class CaveCarrotWorldGeneratorTest {
    /** Counts wild cave carrots after generating chunk 0,0 of a stone world, with a cave at y 30 to 32 when asked; all lie in chunks 0 and 1 on x and z. */
    private static int generate(int dimension, boolean cave) {
        // Each call makes a new world before booting, so the runs do not share blocks.
        World world = new World(false, dimension);
        GameHost.boot();
        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(-3, 1, -3), new BlockPos(34, 62, 34))) {
            // With a cave, layers 30 to 32 stay empty, so y 29 is the stone floor and y 30 is the
            // only height with stone below and air at it.
            if (!cave || pos.func_177956_o() < 30 || pos.func_177956_o() > 32) world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        }
        GameRegistry.generateWorld(0, 0, world, null, null);
        int count = 0;
        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(-3, 1, -3), new BlockPos(34, 62, 34))) {
            IBlockState state = world.func_180495_p(pos);
            if (state.func_177230_c() == ModBlocks.WILD_CAVE_CARROTS) {
                count++;
                // Every carrot must sit on the cave floor with STONE set, since only stone lies
                // below it.
                assertEquals(30, pos.func_177956_o());
                assertTrue(pos.func_177958_n() >= 0 && pos.func_177958_n() < 32 && pos.func_177952_p() >= 0 && pos.func_177952_p() < 32, pos.toString());
                assertTrue(state.func_177229_b(StoneSurfacePlantBlock.STONE));
            }
        }
        return count;
    }

    @Test
    void wildCaveCarrotsGrowOnCaveFloorsOfTheOverworldOnly() {
        assertTrue(generate(0, true) > 0);
        assertEquals(0, generate(-1, true));
        assertEquals(0, generate(0, false));
        // In an empty world the block must refuse to be placed at y 30.
        assertFalse(ModBlocks.WILD_CAVE_CARROTS.func_176196_c(new World(false), new BlockPos(0, 30, 0)));
    }
}
