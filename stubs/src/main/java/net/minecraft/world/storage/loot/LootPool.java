// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.LootPool: weighted entries rolled a number of times.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class LootPool {
    private final List<LootEntry> lootEntries;
    private final LootCondition[] poolConditions;
    private final RandomValueRange rolls;
    private final RandomValueRange bonusRolls;
    private final String name;

    public LootPool(LootEntry[] entries, LootCondition[] conditions, RandomValueRange rolls, RandomValueRange bonusRolls, String name) {
        this.lootEntries = new ArrayList<LootEntry>(Arrays.asList(entries));
        this.poolConditions = conditions;
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
        this.name = name;
    }

    public String getName() { return name; }
    public LootEntry getEntry(String entryName) {
        for (LootEntry entry : lootEntries) if (entry.getEntryName().equals(entryName)) return entry;
        return null;
    }

    /** Rolls the pool: each roll picks one entry by weight. */
    public void func_186449_b(Collection<ItemStack> stacks, Random rand) {
        // Unlike Minecraft, pool and entry conditions are never tested, bonus rolls are never
        // added and weights use zero luck.
        int count = rolls.func_186511_a(rand);
        for (int i = 0; i < count; i++) {
            int total = 0;
            for (LootEntry entry : lootEntries) total += entry.func_186361_a(0.0F);
            if (total <= 0) return;
            int pick = rand.nextInt(total);
            for (LootEntry entry : lootEntries) {
                pick -= entry.func_186361_a(0.0F);
                if (pick < 0) {
                    entry.func_186363_a(stacks, rand);
                    break;
                }
            }
        }
    }
}
