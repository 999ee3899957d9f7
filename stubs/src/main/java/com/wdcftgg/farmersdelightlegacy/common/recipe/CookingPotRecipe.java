// Stand-in for Farmer's Delight Legacy's cooking pot recipe: parsed ingredient strings matched shapelessly.
package com.wdcftgg.farmersdelightlegacy.common.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

public final class CookingPotRecipe {
    private final List<IngredientEntry> ingredients;
    private final ItemStack result;
    private final ItemStack container;
    private final int cookTime;
    private final float experience;

    /** {@code container} null when the recipe names none (the meal's own container is inferred then). */
    public CookingPotRecipe(List<IngredientEntry> ingredients, ItemStack result, ItemStack container,
                            int cookTime, float experience) {
        this.ingredients = ingredients;
        this.result = result.func_77946_l();
        this.container = container == null ? null : container.func_77946_l();
        this.cookTime = cookTime;
        this.experience = experience;
    }

    public List<IngredientEntry> getIngredients() { return ingredients; }
    public ItemStack getResultStack() { return result.func_77946_l(); }
    public ItemStack getOutputContainer() { return container == null ? ItemStack.field_190927_a : container.func_77946_l(); }
    public boolean hasContainerDefinition() { return container != null; }
    public int getCookTime() { return cookTime; }
    public float getExperience() { return experience; }

    /** True when the non-empty inputs pair up one to one with the ingredients, in any order. */
    public boolean matches(List<ItemStack> inputs) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (ItemStack stack : inputs) if (!stack.func_190926_b()) stacks.add(stack);
        return stacks.size() == ingredients.size() && assign(0, stacks, new boolean[stacks.size()]);
    }

    // Backtracking: ingredient i tries each unused stack it accepts.
    private boolean assign(int index, List<ItemStack> stacks, boolean[] used) {
        if (index == ingredients.size()) return true;
        for (int i = 0; i < stacks.size(); i++) {
            if (!used[i] && ingredients.get(index).matches(stacks.get(i))) {
                used[i] = true;
                if (assign(index + 1, stacks, used)) return true;
                used[i] = false;
            }
        }
        return false;
    }

    public static final class IngredientEntry {
        private final Item item;
        private final int metadata;
        private final String oreDictName;

        private IngredientEntry(Item item, int metadata, String oreDictName) {
            this.item = item;
            this.metadata = metadata;
            this.oreDictName = oreDictName;
        }

        /** Reads {@code ore:name}, {@code modid:item} or {@code modid:item:meta}; null when it names no registered item. */
        public static IngredientEntry parse(String text) {
            if (text.startsWith("ore:")) return new IngredientEntry(null, OreDictionary.WILDCARD_VALUE, text.substring(4));
            String[] parts = text.split(":");
            Item found = ForgeRegistries.ITEMS.getValue(new ResourceLocation(parts[0], parts[1]));
            int meta = parts.length > 2 ? Integer.parseInt(parts[2]) : OreDictionary.WILDCARD_VALUE;
            return found == null ? null : new IngredientEntry(found, meta, null);
        }

        /** Every text parsed, or null when one names nothing. */
        public static List<IngredientEntry> parseAll(String[] texts) {
            List<IngredientEntry> entries = new ArrayList<IngredientEntry>();
            for (String text : texts) entries.add(parse(text));
            return entries.contains(null) ? null : entries;
        }

        public static IngredientEntry of(ItemStack stack) {
            return new IngredientEntry(stack.func_77973_b(), stack.func_77960_j(), null);
        }

        public boolean matches(ItemStack stack) {
            if (item != null) {
                return stack.func_77973_b() == item && (metadata == OreDictionary.WILDCARD_VALUE || stack.func_77960_j() == metadata);
            }
            for (ItemStack ore : OreDictionary.getOres(oreDictName)) if (OreDictionary.itemMatches(ore, stack, false)) return true;
            return false;
        }

        /** No ingredient here leaves anything but its crafting remainder. */
        public boolean hasCustomRemainderProvider() { return false; }
        public ItemStack getCustomRemainder(ItemStack consumed) { return ItemStack.field_190927_a; }

        /** The stacks this ingredient shows: the item (meta 0 for "any"), or the ore name's stacks now. */
        public List<ItemStack> getDisplayStacks() {
            List<ItemStack> stacks = new ArrayList<ItemStack>();
            if (item != null) stacks.add(new ItemStack(item, 1, metadata == OreDictionary.WILDCARD_VALUE ? 0 : metadata));
            else for (ItemStack ore : OreDictionary.getOres(oreDictName)) stacks.add(ore.func_77946_l());
            return stacks;
        }

        public Item getItem() { return item; }
        public int getMetadata() { return metadata; }
        public String getOreDictName() { return oreDictName; }
    }
}
