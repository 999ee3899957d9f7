// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.LootEntryItem: a choice giving an item.
package net.minecraft.world.storage.loot;

import java.util.Collection;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;

public class LootEntryItem extends LootEntry {
    protected final Item field_186368_a;
    protected final LootFunction[] field_186369_b;

    public LootEntryItem(Item item, int weight, int quality, LootFunction[] functions, LootCondition[] conditions, String entryName) {
        super(weight, quality, conditions, entryName);
        this.field_186368_a = item;
        this.field_186369_b = functions;
    }

    @Override
    public void func_186363_a(Collection<ItemStack> stacks, Random rand) {
        ItemStack stack = new ItemStack(field_186368_a);
        // Unlike Minecraft, function conditions go untested and an oversized stack is not split by
        // max size.
        for (LootFunction function : field_186369_b) stack = function.func_186553_a(stack, rand);
        if (!stack.func_190926_b()) stacks.add(stack);
    }
}
