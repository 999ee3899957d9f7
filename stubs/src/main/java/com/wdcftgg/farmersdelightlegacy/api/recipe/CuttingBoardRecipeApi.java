// Stand-in for Farmer's Delight Legacy's cutting board recipe API: recipes from stacks or id strings, kept in order.
package com.wdcftgg.farmersdelightlegacy.api.recipe;

import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe.IngredientEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Recipes are appended to one shared static list in registration order and read back through
 * getRecipes. The tools argument is never stored in this stub, unlike the real API, whose recipes
 * record the tool they need (null meaning any knife).
 */
public final class CuttingBoardRecipeApi {
    private static final List<CuttingRecipe> RECIPES = new ArrayList<CuttingRecipe>();

    public static List<CuttingRecipe> getRecipes() {
        return RECIPES;
    }

    /** Stacks in and out; {@code tools} null means any knife; {@code chances} pair with outputs by index (null: always). */
    public static boolean registerRecipe(String id, ItemStack[] inputs, String[] tools, ItemStack[] outputs, float[] chances) {
        List<IngredientEntry> entries = new ArrayList<IngredientEntry>();
        for (ItemStack input : inputs) entries.add(IngredientEntry.of(input));
        return RECIPES.add(new CuttingRecipe(id, entries, Arrays.asList(outputs), chances));
    }

    public static boolean registerRecipe(String id, String input, String tool, String output, int count, float chance) {
        return registerRecipe(id, new String[]{input}, tool == null ? null : new String[]{tool}, new String[]{output},
                new int[]{count}, new float[]{chance});
    }

    /** Input ids or ore names, output ids with counts; false, with nothing added, for an id naming no item. */
    public static boolean registerRecipe(String id, String[] inputs, String[] tools, String[] outputs,
                                         int[] counts, float[] chances) {
        List<IngredientEntry> entries = IngredientEntry.parseAll(inputs);
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (int i = 0; i < outputs.length; i++) {
            IngredientEntry output = IngredientEntry.parse(outputs[i]);
            if (output == null) return false;
            int meta = output.getMetadata() == OreDictionary.WILDCARD_VALUE ? 0 : output.getMetadata();
            stacks.add(new ItemStack(output.getItem(), counts == null ? 1 : counts[i], meta));
        }
        return entries != null && RECIPES.add(new CuttingRecipe(id, entries, stacks, chances));
    }

    public static final class CuttingRecipe {
        private final String id;
        private final List<IngredientEntry> inputs;
        private final List<ItemStack> outputs;
        private final float[] chances;

        CuttingRecipe(String id, List<IngredientEntry> inputs, List<ItemStack> outputs, float[] chances) {
            this.id = id;
            this.inputs = inputs;
            this.outputs = outputs;
            this.chances = chances;
        }

        public String getId() { return id; }
        public List<IngredientEntry> getInputs() { return inputs; }
        public List<ItemStack> getOutputs() { return outputs; }
        public float getChance(int outputIndex) { return chances == null ? 1.0F : chances[outputIndex]; }
    }
}
