package com.xy177.minersdelightbridge.world;

import com.xy177.minersdelightbridge.block.StoneSurfacePlantBlock;
import com.xy177.minersdelightbridge.registry.ModBlocks;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Places small patches of wild cave carrots on cave floors in the overworld.
 */
public final class CaveCarrotWorldGenerator implements IWorldGenerator {
    // Per chunk: 4 patches, each centred on the lowest cave floor (y 8 to 62) of a random column
    // shifted 8 blocks on x and z so all stays in this chunk and its +x, +z neighbours,
    // with 8 tries within 2 blocks sideways and 1 block up or down.
    private static final int PATCHES_PER_CHUNK = 4;
    private static final int TRIES_PER_PATCH = 8;
    private static final int MIN_Y = 8;
    private static final int SEA_LEVEL = 63;

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        // Only dimension 0. It also stops if the registered block is not a StoneSurfacePlantBlock,
        // since the cast below depends on it.
        if (world.field_73011_w.getDimension() != 0 || !(ModBlocks.WILD_CAVE_CARROTS instanceof StoneSurfacePlantBlock)) {
            return;
        }
        StoneSurfacePlantBlock plant = (StoneSurfacePlantBlock) ModBlocks.WILD_CAVE_CARROTS;
        for (int patch = 0; patch < PATCHES_PER_CHUNK; patch++) {
            // With chunkX 2 this gives x 40 to 55: 2 * 16 + 8, plus 0 to 15.
            int x = chunkX * 16 + 8 + random.nextInt(16);
            int z = chunkZ * 16 + 8 + random.nextInt(16);
            BlockPos center = null;
            // Scans upward and stops at the first fitting spot, so the lowest floor wins. y never
            // reaches SEA_LEVEL.
            for (int y = MIN_Y; y < SEA_LEVEL && center == null; y++) {
                BlockPos pos = new BlockPos(x, y, z);
                if (canGrowAt(world, pos, plant)) {
                    center = pos;
                }
            }
            // A column with no fitting spot in range gets no patch, and no other column is tried.
            if (center == null) {
                continue;
            }
            for (int i = 0; i < TRIES_PER_PATCH; i++) {
                // Offsets are -2..2 on x and z and -1..1 on y. A repeated spot is no longer air
                // and is skipped.
                BlockPos pos = center.func_177982_a(random.nextInt(5) - 2, random.nextInt(3) - 1, random.nextInt(5) - 2);
                // A centre at y 62 can step up to 63, so the limit is checked again here.
                if (pos.func_177956_o() < SEA_LEVEL && canGrowAt(world, pos, plant)) {
                    IBlockState state = plant.withSurfaceState(world, pos, plant.func_176223_P());
                    world.func_180501_a(pos, state, 2);
                }
            }
        }
    }

    private static boolean canGrowAt(World world, BlockPos pos, StoneSurfacePlantBlock plant) {
        // A spot must be air and accept the plant's default state.
        return world.func_175623_d(pos) && plant.func_180671_f(world, pos, plant.func_176223_P());
    }
}
