// Stand-in for JEI 1.12's mezz.jei.api.IModPlugin: the two start-up hooks the project overrides.
package mezz.jei.api;

import mezz.jei.api.recipe.IRecipeCategoryRegistration;

public interface IModPlugin {
    default void registerCategories(IRecipeCategoryRegistration registry) {
    }

    default void register(IModRegistry registry) {
    }
}
