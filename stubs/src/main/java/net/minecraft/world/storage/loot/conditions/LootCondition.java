// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.conditions.LootCondition.
package net.minecraft.world.storage.loot.conditions;

import java.util.Random;

public interface LootCondition {
    boolean func_186618_a(Random rand);
}
