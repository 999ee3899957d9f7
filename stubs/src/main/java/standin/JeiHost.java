// Stand-in for JEI's start-up: runs the plugins and records categories, recipes, catalysts, click areas and transfer handlers.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IIngredientType;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class JeiHost implements IModRegistry, IRecipeCategoryRegistration, IJeiHelpers, IGuiHelper, IRecipeTransferRegistry {
    public final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<String, IRecipeCategory<?>>();
    public final Map<String, List<Object>> recipes = new LinkedHashMap<String, List<Object>>();
    public final Map<String, List<Object>> catalysts = new LinkedHashMap<String, List<Object>>();
    /** One line per click area and per transfer handler. */
    public final List<String> clickAreas = new ArrayList<String>();
    public final List<String> transferHandlers = new ArrayList<String>();

    private JeiHost() {
    }

    /** Categories from every plugin first, then every plugin's recipes, as JEI starts. */
    public static JeiHost run(List<IModPlugin> plugins) {
        JeiHost host = new JeiHost();
        for (IModPlugin plugin : plugins) plugin.registerCategories(host);
        // JEI also calls each plugin's subtype and ingredient registration before categories and
        // its runtime callback after; those steps are skipped here.
        for (IModPlugin plugin : plugins) plugin.register(host);
        return host;
    }

    public List<Object> recipes(String uid) {
        List<Object> list = recipes.get(uid);
        return list == null ? new ArrayList<Object>() : list;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) {
            if (categories.put(category.getUid(), category) != null) throw new IllegalArgumentException("Duplicate category " + category.getUid());
        }
    }

    @Override public IJeiHelpers getJeiHelpers() { return this; }
    @Override public IGuiHelper getGuiHelper() { return this; }
    @Override public IRecipeTransferRegistry getRecipeTransferRegistry() { return this; }

    @Override
    public void addRecipes(Collection<?> added, String uid) {
        if (!categories.containsKey(uid)) throw new IllegalArgumentException("Unknown category " + uid);
        recipes.computeIfAbsent(uid, key -> new ArrayList<Object>()).addAll(added);
    }

    @Override
    public void addRecipeCatalyst(Object catalyst, String... uids) {
        for (String uid : uids) catalysts.computeIfAbsent(uid, key -> new ArrayList<Object>()).add(catalyst);
    }

    @Override
    public void addRecipeClickArea(Class<? extends GuiContainer> gui, int x, int y, int width, int height, String... uids) {
        clickAreas.add(gui.getSimpleName() + " " + x + "," + y + " " + width + "x" + height + " " + Arrays.toString(uids));
    }

    @Override
    public <C extends Container> void addRecipeTransferHandler(Class<C> container, String uid, int recipeSlotStart, int recipeSlotCount,
                                                               int inventorySlotStart, int inventorySlotCount) {
        transferHandlers.add(container.getSimpleName() + " " + uid + " recipe " + recipeSlotStart + "+" + recipeSlotCount
                + " inventory " + inventorySlotStart + "+" + inventorySlotCount);
    }

    @Override
    public IDrawable createDrawable(final ResourceLocation texture, final int u, final int v, final int width, final int height) {
        return new IDrawable() {
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }

            @Override
            public void draw(Minecraft minecraft, int xOffset, int yOffset) {
                // The texture is bound but nothing is drawn: the rectangle is recorded as text in
                // Gui.DRAWN.
                minecraft.func_110434_K().func_110577_a(texture);
                Gui.DRAWN.add("rect " + xOffset + "," + yOffset + " uv " + u + "," + v + " size " + width + "x" + height);
            }
        };
    }

    /** Lays a recipe out through its category; the result maps slot index to its slot. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Integer, Slot> layOut(String uid, Object recipe) {
        Ingredients ingredients = new Ingredients();
        ((IRecipeWrapper) recipe).getIngredients(ingredients);
        final Map<Integer, Slot> slots = new TreeMap<Integer, Slot>();
        final IGuiItemStackGroup group = new IGuiItemStackGroup() {
            @Override
            public void init(int index, boolean input, int x, int y) { slots.put(index, new Slot(input, x, y)); }

            @Override
            public void set(IIngredients all) {
                int input = 0;
                int output = 0;
                for (Slot slot : slots.values()) {
                    List<List<ItemStack>> source = slot.input ? all.getInputs(null) : all.getOutputs(null);
                    int index = slot.input ? input++ : output++;
                    if (index < source.size()) slot.stacks = source.get(index);
                }
            }
        };
        ((IRecipeCategory) categories.get(uid)).setRecipe(() -> group, (IRecipeWrapper) recipe, ingredients);
        return slots;
    }

    /** A laid-out slot: input or output, its position and what it shows. */
    public static final class Slot {
        public final boolean input;
        public final int x;
        public final int y;
        public List<ItemStack> stacks = new ArrayList<ItemStack>();

        Slot(boolean input, int x, int y) {
            this.input = input;
            this.x = x;
            this.y = y;
        }
    }

    /** Item stacks only: the one ingredient type this host shows. */
    private static final class Ingredients implements IIngredients {
        private List<List<?>> inputs = new ArrayList<List<?>>();
        private List<List<?>> outputs = new ArrayList<List<?>>();

        @Override
        public <T> void setInputLists(IIngredientType<T> type, List<List<T>> lists) { inputs = new ArrayList<List<?>>(lists); }

        @Override
        public <T> void setOutputs(IIngredientType<T> type, List<T> list) {
            outputs = new ArrayList<List<?>>();
            for (T output : list) outputs.add(Arrays.asList(output));
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> List<List<T>> getInputs(IIngredientType<T> type) { return (List<List<T>>) (List<?>) inputs; }

        @SuppressWarnings("unchecked")
        @Override
        public <T> List<List<T>> getOutputs(IIngredientType<T> type) { return (List<List<T>>) (List<?>) outputs; }
    }
}
