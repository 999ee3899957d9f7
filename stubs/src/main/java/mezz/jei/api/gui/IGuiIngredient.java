// Stand-in for JEI 1.12's mezz.jei.api.gui.IGuiIngredient: one laid-out slot and what it shows.
package mezz.jei.api.gui;

import java.util.List;

public interface IGuiIngredient<T> {
    List<T> getAllIngredients();

    boolean isInput();
}
