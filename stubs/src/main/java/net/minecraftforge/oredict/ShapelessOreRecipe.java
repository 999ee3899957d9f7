// Stand-in for Forge 1.12.2's net.minecraftforge.oredict.ShapelessOreRecipe: an output and its unordered ingredients.
package net.minecraftforge.oredict;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapelessOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    protected ItemStack output;
    protected NonNullList<Ingredient> input = NonNullList.func_191196_a();
    protected ResourceLocation group;

    public ShapelessOreRecipe(@Nullable ResourceLocation group, ItemStack result, Object... recipe) {
        this.group = group;
        this.output = result.func_77946_l();
        for (Object in : recipe) {
            Ingredient ingredient = CraftingHelper.getIngredient(in);
            if (ingredient == null) throw new RuntimeException("Invalid shapeless ore recipe ingredient: " + in);
            input.add(ingredient);
        }
    }

    @Override public ItemStack func_77571_b() { return output; }
    @Override public NonNullList<Ingredient> func_192400_c() { return input; }

    /** Stand-in helper shared by the ore recipes: turns an item, block, stack, ore name or ingredient into an Ingredient. */
    static final class CraftingHelper {
        private CraftingHelper() {
        }

        /**
         * A JSON element gives null here, where Forge's CraftingHelper throws
         * IllegalArgumentException.
         */
        @Nullable
        static Ingredient getIngredient(Object object) {
            if (object instanceof Ingredient) return (Ingredient) object;
            if (object instanceof ItemStack) return Ingredient.func_193369_a(((ItemStack) object).func_77946_l());
            if (object instanceof Item) return Ingredient.func_193367_a((Item) object);
            if (object instanceof Block) return Ingredient.func_193369_a(new ItemStack((Block) object, 1, OreDictionary.WILDCARD_VALUE));
            if (object instanceof String) return new OreIngredient((String) object);
            return null;
        }
    }
}
