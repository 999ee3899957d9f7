// Stand-in for JEI 1.12's mezz.jei.api.IModRegistry: recipes, catalysts, click areas and transfer.
package mezz.jei.api;

import java.util.Collection;

import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;

import net.minecraft.client.gui.inventory.GuiContainer;

/**
 * JEI's real registry has many more methods than these.
 */
public interface IModRegistry {
    IJeiHelpers getJeiHelpers();

    void addRecipes(Collection<?> recipes, String recipeCategoryUid);

    void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids);

    void addRecipeClickArea(Class<? extends GuiContainer> guiContainerClass, int xPos, int yPos, int width, int height, String... recipeCategoryUids);

    IRecipeTransferRegistry getRecipeTransferRegistry();
}
