// Stand-in for JEI 1.12's start-up and recipe view: runs plugins, records what they register, lays recipes out.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiIngredient;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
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

/**
 * A small JEI host. {@link #run} does what JEI does when it starts: every plugin's
 * registerCategories, then every plugin's register. A plugin that throws is logged into
 * {@link #failures()} and left out of the later phase, as JEI does. Everything registered is kept
 * as plain records; {@link #layOut} lays one recipe out through its category as the recipe view
 * would.
 */
public final class JeiHost {
    private final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<String, List<Object>> recipes = new LinkedHashMap<>();
    private final List<Catalyst> catalysts = new ArrayList<>();
    private final List<ClickArea> clickAreas = new ArrayList<>();
    private final List<TransferHandler> transferHandlers = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    private final IJeiHelpers jeiHelpers;

    private JeiHost() {
        final IGuiHelper guiHelper = new GuiHelper();
        this.jeiHelpers = new IJeiHelpers() {
            @Override
            public IGuiHelper getGuiHelper() {
                return guiHelper;
            }
        };
    }

    // ---------------------------------------------------------------- start-up

    /** Creates every class of the list that carries {@link JEIPlugin} (JEI finds them by that annotation). */
    public static List<IModPlugin> createPlugins(Iterable<Class<?>> classes) {
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> type : classes) {
            if (!type.isAnnotationPresent(JEIPlugin.class)) {
                continue;
            }
            if (!IModPlugin.class.isAssignableFrom(type)) {
                throw new IllegalStateException("@JEIPlugin class does not implement IModPlugin: " + type.getName());
            }
            try {
                plugins.add((IModPlugin) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create JEI plugin " + type.getName(), e);
            }
        }
        return plugins;
    }

    public static JeiHost run(List<IModPlugin> plugins) {
        JeiHost host = new JeiHost();
        List<IModPlugin> active = new ArrayList<>(plugins);

        CategoryRegistration categoryRegistration = host.new CategoryRegistration();
        for (IModPlugin plugin : new ArrayList<>(active)) {
            try {
                plugin.registerCategories(categoryRegistration);
            } catch (RuntimeException | LinkageError e) {
                host.fail("Failed to register recipe categories of " + plugin.getClass().getName(), e);
                active.remove(plugin);
            }
        }

        ModRegistry modRegistry = host.new ModRegistry();
        for (IModPlugin plugin : new ArrayList<>(active)) {
            try {
                plugin.register(modRegistry);
            } catch (RuntimeException | LinkageError e) {
                host.fail("Failed to register " + plugin.getClass().getName(), e);
                active.remove(plugin);
            }
        }
        return host;
    }

    private void fail(String message, Throwable cause) {
        String line = cause == null ? message : message + ": " + cause;
        this.failures.add(line);
        System.err.println("[JEI] " + line);
        if (cause != null) {
            cause.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- what was registered

    public IJeiHelpers jeiHelpers() {
        return this.jeiHelpers;
    }

    /** Categories by uid, in registration order. */
    public Map<String, IRecipeCategory<?>> categories() {
        return Collections.unmodifiableMap(this.categories);
    }

    public IRecipeCategory<?> category(String uid) {
        return this.categories.get(uid);
    }

    /** The recipes added to a category, in order; empty for an unknown uid. */
    public List<Object> recipes(String uid) {
        List<Object> list = this.recipes.get(uid);
        return list == null ? Collections.<Object>emptyList() : Collections.unmodifiableList(list);
    }

    public List<Catalyst> catalysts() {
        return Collections.unmodifiableList(this.catalysts);
    }

    /** The catalyst ingredients of one category. */
    public List<Object> catalysts(String uid) {
        List<Object> list = new ArrayList<>();
        for (Catalyst catalyst : this.catalysts) {
            if (catalyst.uids.contains(uid)) {
                list.add(catalyst.ingredient);
            }
        }
        return list;
    }

    public List<ClickArea> clickAreas() {
        return Collections.unmodifiableList(this.clickAreas);
    }

    /** The category uids a click at GUI-relative (x, y) on a screen of this class opens. */
    public List<String> clickAt(Class<?> guiClass, int x, int y) {
        List<String> uids = new ArrayList<>();
        for (ClickArea area : this.clickAreas) {
            if (area.guiClass.isAssignableFrom(guiClass) && area.contains(x, y)) {
                uids.addAll(area.uids);
            }
        }
        return uids;
    }

    public List<TransferHandler> transferHandlers() {
        return Collections.unmodifiableList(this.transferHandlers);
    }

    /** What JEI would log as errors while starting; empty when all went well. */
    public List<String> failures() {
        return Collections.unmodifiableList(this.failures);
    }

    public int categoryCount() {
        return this.categories.size();
    }

    public int recipeCount() {
        int count = 0;
        for (List<Object> list : this.recipes.values()) {
            count += list.size();
        }
        return count;
    }

    public int recipeCount(String uid) {
        return recipes(uid).size();
    }

    public int catalystCount() {
        return this.catalysts.size();
    }

    public int clickAreaCount() {
        return this.clickAreas.size();
    }

    public int transferHandlerCount() {
        return this.transferHandlers.size();
    }

    /** One line for the launcher's summary. */
    public String summary() {
        StringBuilder builder = new StringBuilder();
        builder.append("JEI: ").append(categoryCount()).append(" categories, ").append(recipeCount()).append(" recipes");
        for (String uid : this.categories.keySet()) {
            builder.append(" [").append(uid).append(": ").append(recipeCount(uid)).append(']');
        }
        builder.append(", ").append(catalystCount()).append(" catalysts, ").append(clickAreaCount()).append(" click areas, ")
            .append(transferHandlerCount()).append(" transfer handlers");
        if (!this.failures.isEmpty()) {
            builder.append(", ").append(this.failures.size()).append(" errors");
        }
        return builder.toString();
    }

    // ---------------------------------------------------------------- the recipe view

    /**
     * Lays a recipe out as JEI's recipe view does: the recipe is its own wrapper (no wrapper
     * factories here), it fills a fresh IIngredients, and the category's setRecipe places the
     * slots into a fresh layout.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public LaidOut layOut(String uid, Object recipe) {
        IRecipeCategory category = this.categories.get(uid);
        if (category == null) {
            throw new IllegalArgumentException("No recipe category registered for " + uid);
        }
        if (!(recipe instanceof IRecipeWrapper)) {
            throw new IllegalArgumentException("Not a recipe wrapper, and no wrapper factory is known: " + recipe);
        }
        IRecipeWrapper wrapper = (IRecipeWrapper) recipe;
        Ingredients ingredients = new Ingredients();
        wrapper.getIngredients(ingredients);
        Layout layout = new Layout();
        category.setRecipe(layout, wrapper, ingredients);
        return new LaidOut(category, wrapper, ingredients, layout.group.slots);
    }

    /** One recipe as laid out by its category. Coordinates are relative to the category background. */
    public static final class LaidOut {
        public final IRecipeCategory<?> category;
        public final IRecipeWrapper wrapper;
        /** What the wrapper put into its IIngredients (item stacks). */
        public final List<List<ItemStack>> inputs;
        public final List<List<ItemStack>> outputs;
        /** Slots by index, ascending. */
        public final Map<Integer, Slot> slots;

        LaidOut(IRecipeCategory<?> category, IRecipeWrapper wrapper, Ingredients ingredients, Map<Integer, Slot> slots) {
            this.category = category;
            this.wrapper = wrapper;
            this.inputs = ingredients.getInputs(VanillaTypes.ITEM);
            this.outputs = ingredients.getOutputs(VanillaTypes.ITEM);
            this.slots = Collections.unmodifiableMap(new TreeMap<>(slots));
        }

        public Slot slot(int index) {
            return this.slots.get(index);
        }

        /** The slot whose 18x18 box holds (x, y), or null. */
        public Slot slotAt(int x, int y) {
            for (Slot slot : this.slots.values()) {
                if (x >= slot.x && x < slot.x + Slot.SIZE && y >= slot.y && y < slot.y + Slot.SIZE) {
                    return slot;
                }
            }
            return null;
        }

        /** Draws as the recipe view does: background, the category's extras, the wrapper's info. */
        public void draw(Minecraft minecraft, int mouseX, int mouseY) {
            IDrawable background = this.category.getBackground();
            background.draw(minecraft, 0, 0);
            this.category.drawExtras(minecraft);
            this.wrapper.drawInfo(minecraft, background.getWidth(), background.getHeight(), mouseX, mouseY);
        }

        /**
         * The recipe tooltip at (x, y): none over a slot (the slot shows its stack's own tooltip),
         * otherwise the wrapper's lines, or the category's when the wrapper has none.
         */
        public List<String> tooltip(int x, int y) {
            if (slotAt(x, y) != null) {
                return Collections.emptyList();
            }
            List<String> lines = this.wrapper.getTooltipStrings(x, y);
            if (lines == null || lines.isEmpty()) {
                lines = this.category.getTooltipStrings(x, y);
            }
            return lines == null ? Collections.<String>emptyList() : lines;
        }
    }

    /** One item slot of a layout: the position passed to init (the item draws at x+1, y+1). */
    public static final class Slot implements IGuiIngredient<ItemStack> {
        public static final int SIZE = 18;
        public final int index;
        public final boolean input;
        public final int x;
        public final int y;
        private List<ItemStack> stacks = Collections.emptyList();

        Slot(int index, boolean input, int x, int y) {
            this.index = index;
            this.input = input;
            this.x = x;
            this.y = y;
        }

        public List<ItemStack> stacks() {
            return this.stacks;
        }

        @Override
        public List<ItemStack> getAllIngredients() {
            return this.stacks;
        }

        @Override
        public boolean isInput() {
            return this.input;
        }

        @Override
        public String toString() {
            return "Slot" + this.index + (this.input ? "[in " : "[out ") + this.x + "," + this.y + " " + this.stacks + "]";
        }
    }

    // ---------------------------------------------------------------- records

    public static final class Catalyst {
        public final Object ingredient;
        public final List<String> uids;

        Catalyst(Object ingredient, List<String> uids) {
            this.ingredient = ingredient;
            this.uids = uids;
        }
    }

    /** A click area in GUI-relative pixels. */
    public static final class ClickArea {
        public final Class<? extends GuiContainer> guiClass;
        public final int x;
        public final int y;
        public final int width;
        public final int height;
        public final List<String> uids;

        ClickArea(Class<? extends GuiContainer> guiClass, int x, int y, int width, int height, List<String> uids) {
            this.guiClass = guiClass;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.uids = uids;
        }

        public boolean contains(int mouseX, int mouseY) {
            return mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
        }
    }

    public static final class TransferHandler {
        public final Class<? extends Container> containerClass;
        public final String uid;
        public final int recipeSlotStart;
        public final int recipeSlotCount;
        public final int inventorySlotStart;
        public final int inventorySlotCount;

        TransferHandler(Class<? extends Container> containerClass, String uid, int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {
            this.containerClass = containerClass;
            this.uid = uid;
            this.recipeSlotStart = recipeSlotStart;
            this.recipeSlotCount = recipeSlotCount;
            this.inventorySlotStart = inventorySlotStart;
            this.inventorySlotCount = inventorySlotCount;
        }
    }

    /** A piece of a texture, as IGuiHelper.createDrawable cuts it (256x256 texture). */
    public static final class TextureDrawable implements IDrawable {
        public final ResourceLocation texture;
        public final int u;
        public final int v;
        public final int width;
        public final int height;

        TextureDrawable(ResourceLocation texture, int u, int v, int width, int height) {
            this.texture = texture;
            this.u = u;
            this.v = v;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() {
            return this.width;
        }

        @Override
        public int getHeight() {
            return this.height;
        }

        @Override
        public void draw(Minecraft minecraft, int xOffset, int yOffset) {
            minecraft.func_110434_K().func_110577_a(this.texture);
            Gui.func_146110_a(xOffset, yOffset, (float) this.u, (float) this.v, this.width, this.height, 256.0F, 256.0F);
        }
    }

    // ---------------------------------------------------------------- JEI's side of the API

    private static final class GuiHelper implements IGuiHelper {
        @Override
        public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
            if (resourceLocation == null) {
                throw new NullPointerException("resourceLocation");
            }
            return new TextureDrawable(resourceLocation, u, v, width, height);
        }
    }

    private final class CategoryRegistration implements IRecipeCategoryRegistration {
        @Override
        public void addRecipeCategories(IRecipeCategory... recipeCategories) {
            for (IRecipeCategory<?> category : recipeCategories) {
                String uid = category.getUid();
                if (uid == null) {
                    throw new IllegalArgumentException("Recipe category without uid: " + category.getClass().getName());
                }
                if (JeiHost.this.categories.containsKey(uid)) {
                    throw new IllegalArgumentException("Duplicate recipe category uid: " + uid);
                }
                JeiHost.this.categories.put(uid, category);
            }
        }

        @Override
        public IJeiHelpers getJeiHelpers() {
            return JeiHost.this.jeiHelpers;
        }
    }

    private final class ModRegistry implements IModRegistry, IRecipeTransferRegistry {
        @Override
        public IJeiHelpers getJeiHelpers() {
            return JeiHost.this.jeiHelpers;
        }

        @Override
        public void addRecipes(Collection<?> recipes, String recipeCategoryUid) {
            if (!JeiHost.this.categories.containsKey(recipeCategoryUid)) {
                // JEI logs this and drops the recipes.
                fail("No recipe category registered for recipeCategoryUid: " + recipeCategoryUid, null);
                return;
            }
            List<Object> list = JeiHost.this.recipes.get(recipeCategoryUid);
            if (list == null) {
                list = new ArrayList<>();
                JeiHost.this.recipes.put(recipeCategoryUid, list);
            }
            list.addAll(recipes);
        }

        @Override
        public void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids) {
            if (catalystIngredient == null) {
                throw new NullPointerException("catalystIngredient");
            }
            if (catalystIngredient instanceof ItemStack && ((ItemStack) catalystIngredient).func_190926_b()) {
                throw new IllegalArgumentException("Recipe catalyst is an empty item stack");
            }
            if (recipeCategoryUids.length == 0) {
                throw new IllegalArgumentException("Recipe catalyst without a category uid");
            }
            JeiHost.this.catalysts.add(new Catalyst(catalystIngredient, Collections.unmodifiableList(Arrays.asList(recipeCategoryUids.clone()))));
        }

        @Override
        public void addRecipeClickArea(Class<? extends GuiContainer> guiContainerClass, int xPos, int yPos, int width, int height, String... recipeCategoryUids) {
            if (guiContainerClass == null) {
                throw new NullPointerException("guiContainerClass");
            }
            if (recipeCategoryUids.length == 0) {
                throw new IllegalArgumentException("Recipe click area without a category uid");
            }
            JeiHost.this.clickAreas.add(new ClickArea(guiContainerClass, xPos, yPos, width, height, Collections.unmodifiableList(Arrays.asList(recipeCategoryUids.clone()))));
        }

        @Override
        public IRecipeTransferRegistry getRecipeTransferRegistry() {
            return this;
        }

        @Override
        public <C extends Container> void addRecipeTransferHandler(Class<C> containerClass, String recipeCategoryUid, int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {
            if (containerClass == null || recipeCategoryUid == null) {
                throw new NullPointerException("containerClass / recipeCategoryUid");
            }
            JeiHost.this.transferHandlers.add(new TransferHandler(containerClass, recipeCategoryUid, recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount));
        }
    }

    /** A recording IIngredients, keyed by ingredient type. */
    static final class Ingredients implements IIngredients {
        private final Map<IIngredientType<?>, List<List<?>>> inputs = new IdentityHashMap<>();
        private final Map<IIngredientType<?>, List<List<?>>> outputs = new IdentityHashMap<>();

        @Override
        public <T> void setInputLists(IIngredientType<T> ingredientType, List<List<T>> inputLists) {
            List<List<?>> copy = new ArrayList<>();
            for (List<T> alternatives : inputLists) {
                copy.add(Collections.unmodifiableList(new ArrayList<>(alternatives)));
            }
            this.inputs.put(ingredientType, copy);
        }

        @Override
        public <T> void setOutputs(IIngredientType<T> ingredientType, List<T> outputList) {
            List<List<?>> copy = new ArrayList<>();
            for (T output : outputList) {
                copy.add(Collections.singletonList(output));
            }
            this.outputs.put(ingredientType, copy);
        }

        @Override
        public <T> List<List<T>> getInputs(IIngredientType<T> ingredientType) {
            return get(this.inputs, ingredientType);
        }

        @Override
        public <T> List<List<T>> getOutputs(IIngredientType<T> ingredientType) {
            return get(this.outputs, ingredientType);
        }

        @SuppressWarnings("unchecked")
        private static <T> List<List<T>> get(Map<IIngredientType<?>, List<List<?>>> map, IIngredientType<T> ingredientType) {
            List<List<?>> lists = map.get(ingredientType);
            if (lists == null) {
                return Collections.emptyList();
            }
            List<List<T>> result = new ArrayList<>();
            for (List<?> list : lists) {
                result.add((List<T>) list);
            }
            return Collections.unmodifiableList(result);
        }
    }

    private static final class Layout implements IRecipeLayout {
        final ItemStackGroup group = new ItemStackGroup();

        @Override
        public IGuiItemStackGroup getItemStacks() {
            return this.group;
        }
    }

    private static final class ItemStackGroup implements IGuiItemStackGroup {
        final Map<Integer, Slot> slots = new TreeMap<>();

        @Override
        public void init(int slotIndex, boolean input, int xPosition, int yPosition) {
            this.slots.put(slotIndex, new Slot(slotIndex, input, xPosition, yPosition));
        }

        @Override
        public void set(IIngredients ingredients) {
            List<List<ItemStack>> inputs = ingredients.getInputs(VanillaTypes.ITEM);
            List<List<ItemStack>> outputs = ingredients.getOutputs(VanillaTypes.ITEM);
            int nextInput = 0;
            int nextOutput = 0;
            for (Slot slot : this.slots.values()) {
                if (slot.input) {
                    if (nextInput < inputs.size()) {
                        set(slot.index, inputs.get(nextInput++));
                    }
                } else if (nextOutput < outputs.size()) {
                    set(slot.index, outputs.get(nextOutput++));
                }
            }
        }

        @Override
        public void set(int slotIndex, List<ItemStack> ingredients) {
            Slot slot = this.slots.get(slotIndex);
            if (slot == null) {
                throw new IllegalArgumentException("Slot " + slotIndex + " was not initialised");
            }
            List<ItemStack> stacks = new ArrayList<>();
            if (ingredients != null) {
                for (ItemStack stack : ingredients) {
                    if (stack != null) {
                        stacks.add(stack);
                    }
                }
            }
            slot.stacks = Collections.unmodifiableList(stacks);
        }

        @Override
        public void set(int slotIndex, ItemStack ingredient) {
            set(slotIndex, ingredient == null ? Collections.<ItemStack>emptyList() : Collections.singletonList(ingredient));
        }

        @Override
        public Map<Integer, ? extends IGuiIngredient<ItemStack>> getGuiIngredients() {
            return Collections.unmodifiableMap(this.slots);
        }
    }
}
