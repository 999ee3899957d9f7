// Stand-in for FutureMC's thedarkcolour.futuremc.recipe.furnace.SmokerRecipes: the smoker's recipe list.
package thedarkcolour.futuremc.recipe.furnace;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class SmokerRecipes {
    public static final SmokerRecipes INSTANCE = new SmokerRecipes();

    private final Map<Ingredient, ItemStack> recipes = new LinkedHashMap<Ingredient, ItemStack>();

    public void addRecipe(Ingredient input, ItemStack output) { recipes.put(input, output); }

    public void removeRecipeForInput(ItemStack input) { recipes.keySet().removeIf(ingredient -> ingredient.apply(input)); }

    public ItemStack getResult(ItemStack input) {
        for (Map.Entry<Ingredient, ItemStack> recipe : recipes.entrySet()) {
            if (recipe.getKey().apply(input)) return recipe.getValue();
        }
        return ItemStack.field_190927_a;
    }
}
