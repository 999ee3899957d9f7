// Stand-in for JEI 1.12's mezz.jei.api.gui.IGuiItemStackGroup: item slots of a recipe layout.
package mezz.jei.api.gui;

import mezz.jei.api.ingredients.IIngredients;

public interface IGuiItemStackGroup {
    /** The item is drawn one pixel right of and below (xPosition, yPosition), inside an 18x18 slot. */
    void init(int slotIndex, boolean input, int xPosition, int yPosition);

    /** Input slots take the recipe's inputs and output slots its outputs, each in slot index order. */
    void set(IIngredients ingredients);
}
