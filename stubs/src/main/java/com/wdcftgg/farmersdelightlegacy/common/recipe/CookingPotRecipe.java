// Stand-in for Farmer's Delight Legacy's cooking pot recipe: parsed ingredient strings matched shapelessly.
package com.wdcftgg.farmersdelightlegacy.common.recipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

public final class CookingPotRecipe {
    private final String id;
    private final List<IngredientEntry> ingredients;
    private final ItemStack result;
    private final ItemStack container;
    private final boolean containerDefined;
    private final int cookTime;
    private final float experience;

    /**
     * @param container the serving container the recipe names, or null when it names none (then
     *                  the meal's own container is inferred)
     */
    public CookingPotRecipe(String id, List<IngredientEntry> ingredients, ItemStack result, @Nullable ItemStack container,
                            int cookTime, float experience) {
        this.id = id;
        this.ingredients = Collections.unmodifiableList(new ArrayList<IngredientEntry>(ingredients));
        this.result = result.func_77946_l();
        this.containerDefined = container != null;
        this.container = container == null || container.func_190926_b() ? ItemStack.field_190927_a : container.func_77946_l();
        this.cookTime = cookTime;
        this.experience = experience;
    }

    public String getId() {
        return id;
    }

    public List<IngredientEntry> getIngredients() {
        return ingredients;
    }

    /** A copy of the meal this recipe cooks. */
    public ItemStack getResultStack() {
        return result.func_77946_l();
    }

    /** A copy of the serving container the recipe names; empty when it names none. */
    public ItemStack getOutputContainer() {
        return container.func_77946_l();
    }

    /** True when the recipe was registered with its own serving container. */
    public boolean hasContainerDefinition() {
        return containerDefined;
    }

    public int getCookTime() {
        return cookTime;
    }

    public float getExperience() {
        return experience;
    }

    /**
     * True when the non-empty stacks in {@code inputs} pair up one to one with the ingredients:
     * every ingredient takes a distinct stack and no non-empty stack is left over.
     */
    public boolean matches(List<ItemStack> inputs) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (ItemStack stack : inputs) {
            if (stack != null && !stack.func_190926_b()) {
                stacks.add(stack);
            }
        }
        if (stacks.size() != ingredients.size()) {
            return false;
        }
        return assign(0, stacks, new boolean[stacks.size()]);
    }

    // Backtracking: ingredient i tries each unused stack it accepts.
    private boolean assign(int index, List<ItemStack> stacks, boolean[] used) {
        if (index == ingredients.size()) {
            return true;
        }
        IngredientEntry entry = ingredients.get(index);
        for (int i = 0; i < stacks.size(); i++) {
            if (!used[i] && entry.matches(stacks.get(i))) {
                used[i] = true;
                if (assign(index + 1, stacks, used)) {
                    return true;
                }
                used[i] = false;
            }
        }
        return false;
    }

    /** One ingredient: an item (with a metadata or any) or an ore dictionary name. */
    public static final class IngredientEntry {
        private final Item item;
        private final int metadata;
        private final String oreDictName;
        private final Function<ItemStack, ItemStack> remainderProvider;

        private IngredientEntry(@Nullable Item item, int metadata, @Nullable String oreDictName,
                                @Nullable Function<ItemStack, ItemStack> remainderProvider) {
            this.item = item;
            this.metadata = metadata;
            this.oreDictName = oreDictName;
            this.remainderProvider = remainderProvider;
        }

        /**
         * Reads {@code ore:name}, {@code modid:item} or {@code modid:item:meta}; null when the
         * text is empty or names no registered item.
         */
        @Nullable
        public static IngredientEntry parse(@Nullable String text) {
            if (text == null) {
                return null;
            }
            String value = text.trim();
            if (value.startsWith("ore:")) {
                String name = value.substring(4).trim();
                return name.isEmpty() ? null : new IngredientEntry(null, OreDictionary.WILDCARD_VALUE, name, null);
            }
            String[] parts = value.split(":");
            if (parts.length < 2 || parts.length > 3 || parts[0].isEmpty() || parts[1].isEmpty()) {
                return null;
            }
            int meta = OreDictionary.WILDCARD_VALUE;
            if (parts.length == 3) {
                try {
                    meta = Integer.parseInt(parts[2]);
                } catch (NumberFormatException exception) {
                    return null;
                }
                if (meta < 0) {
                    return null;
                }
            }
            Item found = lookUpItem(parts[0] + ":" + parts[1]);
            return found == null ? null : new IngredientEntry(found, meta, null, null);
        }

        /** The stack's item with its metadata (wildcard metadata kept as "any"). */
        @Nullable
        public static IngredientEntry of(ItemStack stack) {
            if (stack == null || stack.func_190926_b()) {
                return null;
            }
            return new IngredientEntry(stack.func_77973_b(), stack.func_77960_j(), null, null);
        }

        /** The same ingredient, whose used-up item leaves what {@code provider} returns instead of its crafting remainder. */
        public IngredientEntry withRemainder(Function<ItemStack, ItemStack> provider) {
            return new IngredientEntry(item, metadata, oreDictName, provider);
        }

        @Nullable
        static Item lookUpItem(String id) {
            ResourceLocation key = new ResourceLocation(id);
            if (!ForgeRegistries.ITEMS.containsKey(key)) {
                return null;
            }
            Item found = ForgeRegistries.ITEMS.getValue(key);
            return found == null || found == Items.field_190931_a ? null : found;
        }

        public boolean matches(ItemStack stack) {
            if (stack == null || stack.func_190926_b()) {
                return false;
            }
            if (item != null) {
                return stack.func_77973_b() == item
                        && (metadata == OreDictionary.WILDCARD_VALUE || stack.func_77960_j() == metadata);
            }
            for (ItemStack ore : OreDictionary.getOres(oreDictName)) {
                if (OreDictionary.itemMatches(ore, stack, false)) {
                    return true;
                }
            }
            return false;
        }

        public boolean hasCustomRemainderProvider() {
            return remainderProvider != null;
        }

        /** What the used-up item leaves behind; empty without a provider. */
        public ItemStack getCustomRemainder(ItemStack consumed) {
            if (remainderProvider == null) {
                return ItemStack.field_190927_a;
            }
            ItemStack remainder = remainderProvider.apply(consumed);
            return remainder == null ? ItemStack.field_190927_a : remainder;
        }

        /** The stacks this ingredient shows: the item (meta 0 for "any"), or the ore name's stacks now; may be empty. */
        public List<ItemStack> getDisplayStacks() {
            List<ItemStack> stacks = new ArrayList<ItemStack>();
            if (item != null) {
                stacks.add(new ItemStack(item, 1, metadata == OreDictionary.WILDCARD_VALUE ? 0 : metadata));
            } else {
                for (ItemStack ore : OreDictionary.getOres(oreDictName)) {
                    stacks.add(ore.func_77946_l());
                }
            }
            return stacks;
        }

        @Nullable
        public Item getItem() {
            return item;
        }

        /** The metadata an item ingredient needs, {@link OreDictionary#WILDCARD_VALUE} for any. */
        public int getMetadata() {
            return metadata;
        }

        @Nullable
        public String getOreDictName() {
            return oreDictName;
        }

        @Override
        public String toString() {
            if (oreDictName != null) {
                return "ore:" + oreDictName;
            }
            return item + (metadata == OreDictionary.WILDCARD_VALUE ? "" : ":" + metadata);
        }
    }
}
