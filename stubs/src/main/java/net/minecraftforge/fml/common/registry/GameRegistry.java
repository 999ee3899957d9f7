// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.registry.GameRegistry: world generators and tile entity ids.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    private static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
    private static final List<Integer> worldGeneratorWeights = new ArrayList<Integer>();

    /**
     * Keeps duplicates, so a generator registered twice runs twice; Forge stores generators in a
     * set.
     */
    public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight) {
        worldGenerators.add(generator);
        worldGeneratorWeights.add(modGenerationWeight);
    }

    public static List<IWorldGenerator> getWorldGenerators() { return Collections.unmodifiableList(worldGenerators); }

    /** Runs every generator, lightest first, on the chunk with a random seeded from the world seed and chunk position. */
    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        List<Integer> order = new ArrayList<Integer>();
        for (int i = 0; i < worldGenerators.size(); i++) order.add(i);
        order.sort(Comparator.comparing(worldGeneratorWeights::get));
        // Derives the seed by a different formula from Forge's, so a chunk gets other random
        // numbers than under Forge.
        long chunkSeed = world.func_72905_C() ^ chunkX * 341873128712L ^ chunkZ * 132897987541L;
        for (int index : order) {
            worldGenerators.get(index).generate(new Random(chunkSeed), chunkX, chunkZ, world, chunkGenerator, chunkProvider);
        }
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        TileEntity.func_190560_a(key, tileEntityClass);
    }
}
