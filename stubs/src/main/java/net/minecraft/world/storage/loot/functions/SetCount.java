// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.functions.SetCount: a random stack size.
package net.minecraft.world.storage.loot.functions;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class SetCount extends LootFunction {
    private final RandomValueRange countRange;

    public SetCount(LootCondition[] conditions, RandomValueRange countRange) {
        super(conditions);
        this.countRange = countRange;
    }

    @Override
    public ItemStack func_186553_a(ItemStack stack, Random rand) {
        stack.func_190920_e(countRange.func_186511_a(rand));
        return stack;
    }
}
