// Stand-in for Farmer's Delight Legacy's campfire recipe manager: script recipes turning any listed input into the output.
package com.wdcftgg.farmersdelightlegacy.common.recipe.manager;

import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public final class CampfireCookingRecipeManager {
    private static final List<CampfireRecipe> RECIPES = new ArrayList<CampfireRecipe>();

    private CampfireCookingRecipeManager() {
    }

    /**
     * Adds a campfire recipe: each input string ({@code modid:item} or {@code ore:name}) cooks
     * into {@code output} in {@code cookTime} ticks. False, with nothing added, for a taken id,
     * no inputs, an input naming nothing or an empty output.
     */
    public static boolean registerScriptRecipe(String id, String[] inputs, ItemStack output, int cookTime) {
        if (id == null || id.isEmpty() || inputs == null || inputs.length == 0 || output == null || output.func_190926_b()) {
            return false;
        }
        for (CampfireRecipe recipe : RECIPES) {
            if (recipe.id.equals(id)) {
                return false;
            }
        }
        List<CookingPotRecipe.IngredientEntry> entries = new ArrayList<CookingPotRecipe.IngredientEntry>();
        for (String input : inputs) {
            CookingPotRecipe.IngredientEntry entry = CookingPotRecipe.IngredientEntry.parse(input);
            if (entry == null) {
                return false;
            }
            entries.add(entry);
        }
        RECIPES.add(new CampfireRecipe(id, entries, output.func_77946_l(), Math.max(1, cookTime)));
        return true;
    }

    /** Every campfire recipe, in registration order. */
    public static List<CampfireRecipe> getRecipes() {
        return Collections.unmodifiableList(RECIPES);
    }

    /** One campfire recipe: any of its inputs cooks into the output. */
    public static final class CampfireRecipe {
        private final String id;
        private final List<CookingPotRecipe.IngredientEntry> inputs;
        private final ItemStack output;
        private final int cookTime;

        private CampfireRecipe(String id, List<CookingPotRecipe.IngredientEntry> inputs, ItemStack output, int cookTime) {
            this.id = id;
            this.inputs = Collections.unmodifiableList(inputs);
            this.output = output;
            this.cookTime = cookTime;
        }

        public String getId() { return id; }
        public List<CookingPotRecipe.IngredientEntry> getInputs() { return inputs; }
        public ItemStack getOutput() { return output.func_77946_l(); }
        public int getCookTime() { return cookTime; }

        /** True when {@code stack} is one of this recipe's inputs. */
        public boolean matches(ItemStack stack) {
            for (CookingPotRecipe.IngredientEntry entry : inputs) {
                if (entry.matches(stack)) {
                    return true;
                }
            }
            return false;
        }
    }
}
