// Stand-in for JEI 1.12's mezz.jei.api.gui.IRecipeLayout: the item slots a category lays a recipe into.
package mezz.jei.api.gui;

public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();
}
