// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.LootTable: named pools.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools;

    public LootTable(LootPool[] pools) { this.pools = new ArrayList<LootPool>(Arrays.asList(pools)); }

    /**
     * Unlike Forge, there is no frozen check, so pools can be added after loading as well.
     */
    public void addPool(LootPool pool) {
        for (LootPool existing : pools) {
            if (existing.getName().equals(pool.getName())) throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
        }
        pools.add(pool);
    }

    public LootPool getPool(String name) {
        for (LootPool pool : pools) if (pool.getName().equals(name)) return pool;
        return null;
    }

    public List<ItemStack> generateLootForPools(Random rand) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (LootPool pool : pools) pool.func_186449_b(stacks, rand);
        return stacks;
    }
}
