// Stand-in for Farmer's Delight Legacy's cutting board recipe API: recipes from stacks or id strings, kept in order.
package com.wdcftgg.farmersdelightlegacy.api.recipe;

import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.wdcftgg.farmersdelightlegacy.common.recipe.CuttingBoardRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public final class CuttingBoardRecipeApi {
    private static final List<CuttingBoardRecipe> RECIPES = new ArrayList<CuttingBoardRecipe>();

    private CuttingBoardRecipeApi() {
    }

    /** Every cutting board recipe, in registration order. */
    public static List<CuttingBoardRecipe> getRecipes() {
        return Collections.unmodifiableList(RECIPES);
    }

    /** Stacks in and out; {@code tools} null means any knife; {@code chances} pair with outputs by index. */
    public static boolean registerRecipe(String id, ItemStack[] inputs, @Nullable String[] tools, ItemStack[] outputs,
                                         @Nullable float[] chances) {
        if (inputs == null || inputs.length == 0 || outputs == null || outputs.length == 0) {
            return false;
        }
        List<CookingPotRecipe.IngredientEntry> inputEntries = new ArrayList<CookingPotRecipe.IngredientEntry>();
        for (ItemStack input : inputs) {
            CookingPotRecipe.IngredientEntry entry = CookingPotRecipe.IngredientEntry.of(input);
            if (entry == null) {
                return false;
            }
            inputEntries.add(entry);
        }
        List<ItemStack> outputStacks = new ArrayList<ItemStack>();
        for (ItemStack output : outputs) {
            if (output == null || output.func_190926_b()) {
                return false;
            }
            outputStacks.add(output);
        }
        return add(id, inputEntries, tools, outputStacks, chances);
    }

    /** One input id, one tool ({@code null}: any knife), one output id with its count and chance. */
    public static boolean registerRecipe(String id, String input, @Nullable String tool, String output, int count, float chance) {
        return registerRecipe(id, new String[]{input}, tool == null ? null : new String[]{tool}, new String[]{output},
                new int[]{count}, new float[]{chance});
    }

    /** Input ids or ore names, tools ({@code null}: any knife), output ids with counts and chances by index. */
    public static boolean registerRecipe(String id, String[] inputs, @Nullable String[] tools, String[] outputs,
                                         @Nullable int[] counts, @Nullable float[] chances) {
        if (inputs == null || inputs.length == 0 || outputs == null || outputs.length == 0
                || (counts != null && counts.length != outputs.length)) {
            return false;
        }
        List<CookingPotRecipe.IngredientEntry> inputEntries = new ArrayList<CookingPotRecipe.IngredientEntry>();
        for (String input : inputs) {
            CookingPotRecipe.IngredientEntry entry = CookingPotRecipe.IngredientEntry.parse(input);
            if (entry == null) {
                return false;
            }
            inputEntries.add(entry);
        }
        List<ItemStack> outputStacks = new ArrayList<ItemStack>();
        for (int i = 0; i < outputs.length; i++) {
            CookingPotRecipe.IngredientEntry entry = CookingPotRecipe.IngredientEntry.parse(outputs[i]);
            int count = counts == null ? 1 : counts[i];
            if (entry == null || entry.getItem() == null || count <= 0) {
                return false;
            }
            int meta = entry.getMetadata() == OreDictionary.WILDCARD_VALUE ? 0 : entry.getMetadata();
            outputStacks.add(new ItemStack(entry.getItem(), count, meta));
        }
        return add(id, inputEntries, tools, outputStacks, chances);
    }

    // False, with nothing added, for a missing or taken id, a tool naming nothing, or chances
    // not pairing with the outputs. Missing chances mean every output always drops.
    private static boolean add(String id, List<CookingPotRecipe.IngredientEntry> inputs, @Nullable String[] tools,
                               List<ItemStack> outputs, @Nullable float[] chances) {
        if (id == null || id.isEmpty() || (chances != null && chances.length != outputs.size())) {
            return false;
        }
        for (CuttingBoardRecipe recipe : RECIPES) {
            if (recipe.getId().equals(id)) {
                return false;
            }
        }
        List<CookingPotRecipe.IngredientEntry> toolEntries = new ArrayList<CookingPotRecipe.IngredientEntry>();
        if (tools != null) {
            for (String tool : tools) {
                CookingPotRecipe.IngredientEntry entry = CookingPotRecipe.IngredientEntry.parse(tool);
                if (entry == null) {
                    return false;
                }
                toolEntries.add(entry);
            }
        }
        float[] outputChances = new float[outputs.size()];
        for (int i = 0; i < outputChances.length; i++) {
            outputChances[i] = chances == null ? 1.0F : Math.max(0.0F, Math.min(1.0F, chances[i]));
        }
        RECIPES.add(new CuttingBoardRecipe(id, inputs, toolEntries, outputs, outputChances));
        return true;
    }
}
