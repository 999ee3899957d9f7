// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.Ingredient: the stacks one recipe slot accepts.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class Ingredient {
    public static final Ingredient field_193370_a = new Ingredient(new ItemStack[0]) {
        // Null counts as a match here, whereas the game's empty ingredient calls isEmpty on the
        // argument and so throws on null.
        @Override
        public boolean apply(@Nullable ItemStack stack) { return stack == null || stack.func_190926_b(); }
    };

    private final ItemStack[] matchingStacks;

    protected Ingredient(ItemStack... stacks) { this.matchingStacks = stacks; }

    public static Ingredient func_193367_a(Item... items) {
        ItemStack[] stacks = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) stacks[i] = new ItemStack(items[i]);
        return func_193369_a(stacks);
    }

    public static Ingredient func_193369_a(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            if (!stack.func_190926_b()) return new Ingredient(stacks);
        }
        return field_193370_a;
    }

    public ItemStack[] func_193365_a() { return matchingStacks; }

    /** Matches the item, and the meta unless the ingredient's meta is the wildcard. */
    public boolean apply(@Nullable ItemStack stack) {
        if (stack == null) return false;
        for (ItemStack candidate : matchingStacks) {
            if (candidate.func_77973_b() == stack.func_77973_b()
                    && (candidate.func_77960_j() == OreDictionary.WILDCARD_VALUE || candidate.func_77960_j() == stack.func_77960_j())) {
                return true;
            }
        }
        return false;
    }
}
