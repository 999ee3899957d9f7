// Stand-in for Farmer's Delight Legacy's cooking pot tile entity: six inputs cooked over heat into a meal served into containers.
package com.wdcftgg.farmersdelightlegacy.common.tile;

import com.wdcftgg.farmersdelightlegacy.api.food.AddonBowlFoodItem;
import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;
import com.wdcftgg.farmersdelightlegacy.common.util.HeatSourceHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * Slots 0-5 are inputs, 6 holds the cooked meal, 7 the containers it is served into and 8 the
 * served output.
 */
public class TileEntityCookingPot extends TileEntity implements ITickable, IInventory {
    private static final int INPUT_SLOTS = 6;
    private static final int MEAL_SLOT = 6;
    private static final int CONTAINER_SLOT = 7;
    private static final int OUTPUT_SLOT = 8;
    private static final int SLOT_COUNT = 9;

    private final NonNullList<ItemStack> items = NonNullList.func_191197_a(SLOT_COUNT, ItemStack.field_190927_a);
    private int cookTime;
    private int cookTimeTotal;
    private ItemStack mealContainer = ItemStack.field_190927_a;
    private boolean useDefaultMealContainer = true;
    private float storedExperience;

    /**
     * The container a meal is served in: an empty meal needs none; a container the recipe named
     * is used as is; otherwise, when the default is wanted, the meal's crafting remainder, or a
     * bowl for bowl foods and vanilla soups; else none.
     */
    public static ItemStack inferServingContainerForMeal(ItemStack meal, ItemStack configuredContainer, boolean useDefault) {
        if (meal == null || meal.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        if (configuredContainer != null && !configuredContainer.func_190926_b()) {
            return configuredContainer.func_77946_l();
        }
        if (!useDefault) {
            return ItemStack.field_190927_a;
        }
        Item item = meal.func_77973_b();
        ItemStack remainder = item.getContainerItem(meal);
        if (remainder != null && !remainder.func_190926_b()) {
            return remainder.func_77946_l();
        }
        if (item instanceof AddonBowlFoodItem || item == Items.field_151009_A || item == Items.field_179560_bq
                || item == Items.field_185165_cW) {
            return new ItemStack(Items.field_151054_z);
        }
        return ItemStack.field_190927_a;
    }

    /** True when the pot stands on a heat source. */
    public boolean isHeated() {
        return this.field_145850_b != null && HeatSourceHelper.isHeated(this.field_145850_b, this.field_174879_c);
    }

    @Override
    public void func_73660_a() {
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) {
            return;
        }
        boolean changed = false;
        int lastCookTime = cookTime;
        CookingPotRecipe recipe = hasInput() ? CookingPotRecipeManager.findRecipe(inputs()) : null;
        if (recipe != null && isHeated() && canCook(recipe)) {
            cookTimeTotal = recipe.getCookTime();
            if (++cookTime >= cookTimeTotal) {
                cookTime = 0;
                cook(recipe);
                changed = true;
            }
        } else if (cookTime > 0) {
            cookTime = Math.max(0, cookTime - 2);
        }
        if (!items.get(MEAL_SLOT).func_190926_b()) {
            changed |= serveIntoOutput();
        }
        if (changed || cookTime != lastCookTime) {
            this.func_70296_d();
        }
    }

    /** True while the pot is heated and has a recipe it can cook. */
    public boolean isBoiling() {
        if (this.field_145850_b == null || !hasInput()) {
            return false;
        }
        CookingPotRecipe recipe = CookingPotRecipeManager.findRecipe(inputs());
        return recipe != null && canCook(recipe) && isHeated();
    }

    public boolean hasCookedMeal() {
        return !items.get(MEAL_SLOT).func_190926_b();
    }

    /** Serves one meal into one of the held containers; empty when the held item isn't the meal's container. */
    public ItemStack useHeldItemOnMeal(ItemStack heldStack) {
        ItemStack meal = items.get(MEAL_SLOT);
        if (meal.func_190926_b() || !isContainerValid(heldStack)) {
            return ItemStack.field_190927_a;
        }
        heldStack.func_190918_g(1);
        ItemStack serving = meal.func_77979_a(1);
        if (meal.func_190926_b()) {
            items.set(MEAL_SLOT, ItemStack.field_190927_a);
        }
        this.func_70296_d();
        return serving;
    }

    /** Pays out the experience stored for {@code servingsTaken} of the servings pending before the take. */
    public void awardExperience(EntityPlayer player, int servingsTaken) {
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K || player == null || servingsTaken <= 0
                || storedExperience <= 0.0F) {
            return;
        }
        int pending = items.get(MEAL_SLOT).func_190916_E() + items.get(OUTPUT_SLOT).func_190916_E();
        float portion = storedExperience * servingsTaken / (pending + servingsTaken);
        storedExperience = Math.max(0.0F, storedExperience - portion);
        int points = (int) Math.floor(portion);
        if (this.field_145850_b.field_73012_v.nextFloat() < portion - points) {
            points++;
        }
        while (points > 0) {
            int orb = EntityXPOrb.func_70527_a(points);
            points -= orb;
            this.field_145850_b.func_72838_d(new EntityXPOrb(this.field_145850_b, player.field_70165_t,
                    player.field_70163_u + 0.5D, player.field_70161_v, orb));
        }
    }

    /** Copies of everything in the pot except the meal. */
    public List<ItemStack> getDroppableInventoryWithoutMeal() {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (int i = 0; i < SLOT_COUNT; i++) {
            if (i != MEAL_SLOT && !items.get(i).func_190926_b()) {
                stacks.add(items.get(i).func_77946_l());
            }
        }
        return stacks;
    }

    public ItemStack getStoredMealStack() {
        return items.get(MEAL_SLOT).func_77946_l();
    }

    /** Puts a meal carried by the pot item back into the pot. */
    public void applyStoredMealFromStack(ItemStack meal, ItemStack container, boolean useDefault) {
        items.set(MEAL_SLOT, meal.func_190926_b() ? ItemStack.field_190927_a : meal.func_77946_l());
        mealContainer = container.func_190926_b() ? ItemStack.field_190927_a : container.func_77946_l();
        useDefaultMealContainer = useDefault;
        this.func_70296_d();
    }

    /** The container the current meal is served in; empty when it needs none. */
    public ItemStack getContainer() {
        return inferServingContainerForMeal(items.get(MEAL_SLOT), mealContainer, useDefaultMealContainer);
    }

    public boolean isUsingDefaultMealContainer() {
        return useDefaultMealContainer;
    }

    /** True when {@code stack} is the container the current meal is served in. */
    public boolean isContainerValid(ItemStack stack) {
        ItemStack container = getContainer();
        return stack != null && !stack.func_190926_b() && !container.func_190926_b() && ItemStack.func_179545_c(container, stack);
    }

    /** True for what the container slot takes: bowls, bottles, buckets, and the current meal's container. */
    public boolean isServingContainer(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return false;
        }
        Item item = stack.func_77973_b();
        return item == Items.field_151054_z || item == Items.field_151069_bo || item == Items.field_151133_ar
                || isContainerValid(stack);
    }

    public boolean isCompletelyEmpty() {
        return func_191420_l() && mealContainer.func_190926_b();
    }

    private List<ItemStack> inputs() {
        return new ArrayList<ItemStack>(items.subList(0, INPUT_SLOTS));
    }

    private boolean hasInput() {
        for (int i = 0; i < INPUT_SLOTS; i++) {
            if (!items.get(i).func_190926_b()) {
                return true;
            }
        }
        return false;
    }

    private boolean canCook(CookingPotRecipe recipe) {
        ItemStack result = recipe.getResultStack();
        ItemStack meal = items.get(MEAL_SLOT);
        if (result.func_190926_b()) {
            return false;
        }
        if (meal.func_190926_b()) {
            return true;
        }
        return ItemStack.func_179545_c(meal, result)
                && meal.func_190916_E() + result.func_190916_E() <= Math.min(func_70297_j_(), meal.func_77976_d());
    }

    private void cook(CookingPotRecipe recipe) {
        ItemStack result = recipe.getResultStack();
        ItemStack meal = items.get(MEAL_SLOT);
        if (meal.func_190926_b()) {
            items.set(MEAL_SLOT, result.func_77946_l());
        } else {
            meal.func_190917_f(result.func_190916_E());
        }
        mealContainer = recipe.getOutputContainer();
        useDefaultMealContainer = !recipe.hasContainerDefinition();
        storedExperience += recipe.getExperience() * result.func_190916_E();
        for (CookingPotRecipe.IngredientEntry entry : recipe.getIngredients()) {
            for (int i = 0; i < INPUT_SLOTS; i++) {
                ItemStack stack = items.get(i);
                if (!stack.func_190926_b() && entry.matches(stack)) {
                    ItemStack used = stack.func_77979_a(1);
                    if (stack.func_190926_b()) {
                        items.set(i, ItemStack.field_190927_a);
                    }
                    ItemStack remainder = entry.hasCustomRemainderProvider() ? entry.getCustomRemainder(used)
                            : used.func_77973_b().getContainerItem(used);
                    if (remainder != null && !remainder.func_190926_b()) {
                        Block.func_180635_a(this.field_145850_b, this.field_174879_c.func_177984_a(), remainder.func_77946_l());
                    }
                    break;
                }
            }
        }
    }

    // Meals needing no container go to the output as they are; others only with a container
    // from the container slot for each serving.
    private boolean serveIntoOutput() {
        ItemStack meal = items.get(MEAL_SLOT);
        ItemStack output = items.get(OUTPUT_SLOT);
        boolean needsContainer = !getContainer().func_190926_b();
        ItemStack containers = items.get(CONTAINER_SLOT);
        if (needsContainer && !isContainerValid(containers)) {
            return false;
        }
        int room = output.func_190926_b() ? meal.func_77976_d()
                : ItemStack.func_179545_c(output, meal) ? output.func_77976_d() - output.func_190916_E() : 0;
        int moved = Math.min(meal.func_190916_E(), room);
        if (needsContainer) {
            moved = Math.min(moved, containers.func_190916_E());
        }
        if (moved <= 0) {
            return false;
        }
        if (output.func_190926_b()) {
            items.set(OUTPUT_SLOT, meal.func_77979_a(moved));
        } else {
            meal.func_190918_g(moved);
            output.func_190917_f(moved);
        }
        if (needsContainer) {
            containers.func_190918_g(moved);
            if (containers.func_190926_b()) {
                items.set(CONTAINER_SLOT, ItemStack.field_190927_a);
            }
        }
        if (meal.func_190926_b()) {
            items.set(MEAL_SLOT, ItemStack.field_190927_a);
        }
        return true;
    }

    @Override
    public int func_70302_i_() {
        return SLOT_COUNT;
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack stack : items) {
            if (!stack.func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < SLOT_COUNT ? items.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack.func_190926_b() || count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack taken = stack.func_77979_a(count);
        if (stack.func_190926_b()) {
            items.set(index, ItemStack.field_190927_a);
        }
        this.func_70296_d();
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        if (!stack.func_190926_b()) {
            items.set(index, ItemStack.field_190927_a);
        }
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index < 0 || index >= SLOT_COUNT) {
            return;
        }
        items.set(index, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) {
            stack.func_190920_e(func_70297_j_());
        }
        this.func_70296_d();
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        if (this.field_145850_b == null || this.field_145850_b.func_175625_s(this.field_174879_c) != this) {
            return false;
        }
        double dx = player.field_70165_t - (this.field_174879_c.func_177958_n() + 0.5D);
        double dy = player.field_70163_u - (this.field_174879_c.func_177956_o() + 0.5D);
        double dz = player.field_70161_v - (this.field_174879_c.func_177952_p() + 0.5D);
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        if (index >= 0 && index < INPUT_SLOTS) {
            return true;
        }
        return index == CONTAINER_SLOT && isServingContainer(stack);
    }

    /** Field 0 is the cook progress, field 1 the total cook time. */
    @Override
    public int func_174887_a_(int id) {
        return id == 0 ? cookTime : id == 1 ? cookTimeTotal : 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
        if (id == 0) {
            cookTime = value;
        } else if (id == 1) {
            cookTimeTotal = value;
        }
    }

    @Override
    public int func_174890_g() {
        return 2;
    }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            items.set(i, ItemStack.field_190927_a);
        }
        mealContainer = ItemStack.field_190927_a;
        useDefaultMealContainer = true;
        storedExperience = 0.0F;
        cookTime = 0;
        cookTimeTotal = 0;
    }

    @Override
    public String func_70005_c_() {
        return "farmersdelight.container.cooking_pot";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(func_70005_c_());
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        ItemStackHelper.func_191282_a(compound, items);
        compound.func_74768_a("CookTime", cookTime);
        compound.func_74768_a("CookTimeTotal", cookTimeTotal);
        compound.func_74776_a("StoredExperience", storedExperience);
        compound.func_74757_a("UseDefaultMealContainer", useDefaultMealContainer);
        if (!mealContainer.func_190926_b()) {
            compound.func_74782_a("MealContainer", mealContainer.func_77955_b(new NBTTagCompound()));
        }
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        for (int i = 0; i < SLOT_COUNT; i++) {
            items.set(i, ItemStack.field_190927_a);
        }
        ItemStackHelper.func_191283_b(compound, items);
        cookTime = compound.func_74762_e("CookTime");
        cookTimeTotal = compound.func_74762_e("CookTimeTotal");
        storedExperience = compound.func_74760_g("StoredExperience");
        useDefaultMealContainer = !compound.func_74764_b("UseDefaultMealContainer") || compound.func_74767_n("UseDefaultMealContainer");
        mealContainer = compound.func_150297_b("MealContainer", 10)
                ? new ItemStack(compound.func_74775_l("MealContainer")) : ItemStack.field_190927_a;
    }
}
