// Stand-in for Forge 1.12.2's net.minecraftforge.oredict.ShapedOreRecipe: an output and its pattern of ingredients.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    protected ItemStack output;
    protected NonNullList<Ingredient> input;
    protected int width;
    protected int height;
    protected ResourceLocation group;

    /** Pattern rows first, then character and ingredient pairs; a space is an empty slot. */
    public ShapedOreRecipe(@Nullable ResourceLocation group, ItemStack result, Object... recipe) {
        this.group = group;
        this.output = result.func_77946_l();
        List<String> rows = new ArrayList<String>();
        int index = 0;
        // Reads only loose String rows, with no leading mirrored Boolean or String array as
        // Forge's parser accepts.
        while (index < recipe.length && recipe[index] instanceof String) {
            rows.add((String) recipe[index++]);
        }
        Map<Character, Ingredient> keys = new HashMap<Character, Ingredient>();
        keys.put(' ', Ingredient.field_193370_a);
        for (; index + 1 < recipe.length; index += 2) {
            Ingredient ingredient = ShapelessOreRecipe.CraftingHelper.getIngredient(recipe[index + 1]);
            if (!(recipe[index] instanceof Character) || ingredient == null) throw new RuntimeException("Invalid shaped ore recipe: " + recipe[index]);
            keys.put((Character) recipe[index], ingredient);
        }
        if (rows.isEmpty()) throw new RuntimeException("Invalid shaped ore recipe: no pattern");
        this.height = rows.size();
        // Takes the width from the first row without checking the others; Forge throws when rows
        // differ in length.
        this.width = rows.get(0).length();
        this.input = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                Ingredient ingredient = keys.get(rows.get(y).charAt(x));
                if (ingredient == null) throw new RuntimeException("Pattern references symbol '" + rows.get(y).charAt(x) + "' but it's not defined in the key");
                input.set(y * width + x, ingredient);
            }
        }
    }

    @Override public ItemStack func_77571_b() { return output; }
    @Override public NonNullList<Ingredient> func_192400_c() { return input; }
    public int getRecipeWidth() { return width; }
}
