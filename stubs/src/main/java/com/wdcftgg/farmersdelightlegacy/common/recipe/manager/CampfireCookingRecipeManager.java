// Stand-in for Farmer's Delight Legacy's campfire recipe manager: script recipes turning any listed input into the output.
package com.wdcftgg.farmersdelightlegacy.common.recipe.manager;

import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe.IngredientEntry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public final class CampfireCookingRecipeManager {
    private static final List<CampfireRecipe> RECIPES = new ArrayList<CampfireRecipe>();

    /** Each input cooks into {@code output}; false, with nothing added, for an input naming nothing. */
    public static boolean registerScriptRecipe(String id, String[] inputs, ItemStack output, int cookTime) {
        List<IngredientEntry> entries = IngredientEntry.parseAll(inputs);
        return entries != null && RECIPES.add(new CampfireRecipe(id, entries, output.func_77946_l(), cookTime));
    }

    public static List<CampfireRecipe> getRecipes() {
        return RECIPES;
    }

    public static final class CampfireRecipe {
        private final String id;
        private final List<IngredientEntry> inputs;
        private final ItemStack output;
        private final int cookTime;

        private CampfireRecipe(String id, List<IngredientEntry> inputs, ItemStack output, int cookTime) {
            this.id = id;
            this.inputs = inputs;
            this.output = output;
            this.cookTime = cookTime;
        }

        public String getId() { return id; }
        public List<IngredientEntry> getInputs() { return inputs; }
        public ItemStack getOutput() { return output.func_77946_l(); }
        public int getCookTime() { return cookTime; }
    }
}
