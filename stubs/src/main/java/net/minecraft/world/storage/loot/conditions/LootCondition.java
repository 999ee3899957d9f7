// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.conditions.LootCondition.
package net.minecraft.world.storage.loot.conditions;

public interface LootCondition {
}
