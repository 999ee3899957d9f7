/*
 * Server-side cooking pot with nine slots: four inputs (0-3), two slots that always refuse items
 * (4 and 5), a meal display slot (6), a serving-container slot (7) and an output slot (8). Each
 * update looks up a recipe from the inputs, converts its result through prepareMeal, and advances
 * cookTime only while the pot is heated and the meal slot can take the result. When cooking
 * finishes, processCooking adds to the meal slot, records the container the meal needs, banks
 * experience and uses up one item per ingredient. Finished meals then go to output, either
 * directly or by spending stored containers. awardExperience hands out the banked experience as
 * servings are taken.
 */
package com.xy177.minersdelightbridge.tile;

import com.wdcftgg.farmersdelightlegacy.common.block.BlockCookingPot;
import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;
import com.wdcftgg.farmersdelightlegacy.common.tile.TileEntityCookingPot;
import com.wdcftgg.farmersdelightlegacy.common.util.HeatSourceHelper;
import com.xy177.minersdelightbridge.block.CopperPotBlock;
import com.xy177.minersdelightbridge.registry.ModItems;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * Extends the parent pot but keeps its own slot list and cooking fields, so every inventory, sync
 * and save method here is overridden to read only this state.
 */
public final class CopperPotTileEntity extends TileEntityCookingPot implements ISidedInventory {
    public static final int INPUT_SLOT_COUNT = 4;
    public static final int MEAL_DISPLAY_SLOT = 6;
    public static final int CONTAINER_SLOT = 7;
    public static final int OUTPUT_SLOT = 8;
    private static final int SLOT_COUNT = 9;
    private static final int[] TOP_SLOTS = new int[]{0, 1, 2, 3};
    private static final int[] SIDE_SLOTS = new int[]{CONTAINER_SLOT};
    private static final int[] BOTTOM_SLOTS = new int[]{OUTPUT_SLOT};
    /**
     * Fixed at SLOT_COUNT entries by the constructor; slots are only ever replaced with set, never
     * added or removed, so index lookups stay valid.
     */
    private final List<ItemStack> itemStacks;
    private int cookTime;
    private int cookTimeTotal;
    /**
     * Container a serving of the current meal must be paired with; it is fed to
     * inferServingContainerForMeal together with useDefaultMealContainer.
     */
    private ItemStack mealContainerStack;
    private boolean useDefaultMealContainer;
    /**
     * Experience earned by finished recipes that has not yet been paid out; it is shared out per
     * serving in awardExperience.
     */
    private float storedExperience;

    public CopperPotTileEntity() {
        this.itemStacks = new ArrayList<>(SLOT_COUNT);
        this.cookTimeTotal = 160;
        this.mealContainerStack = ItemStack.field_190927_a;
        this.useDefaultMealContainer = true;
        for (int i = 0; i < SLOT_COUNT; ++i) {
            this.itemStacks.add(ItemStack.field_190927_a);
        }

    }

    /**
     * On the client only the parent update runs; everything below is server logic. Order matters:
     * the block's support state is synced first, then cooking, then draining the meal slot.
     */
    public void func_73660_a() {
        if (this.field_145850_b == null) {
            return;
        }

        if (this.field_145850_b.field_72995_K) {
            super.func_73660_a();
            return;
        }

        this.updateSupportState();
        boolean shouldSave = false;
        int lastCookTime = this.cookTime;
        // The recipe and prepared meal are rebuilt on every call, so changing the inputs takes
        // effect on the next update.
        CookingPotRecipe recipe = this.hasInput() ? CookingPotRecipeManager.findRecipe(this.getInputStacks()) : null;
        PreparedMeal preparedMeal = recipe == null ? null : this.prepareMeal(recipe);
        if (this.isHeated() && recipe != null && preparedMeal != null && this.canCook(preparedMeal.result)) {
            // Cooks 20% faster than the recipe time, floored and at least 1: a recipe time of 200
            // gives 160, while a time of 1 gives max(1, 0) = 1.
            this.cookTimeTotal = Math.max(1, (int) (recipe.getCookTime() * 0.8F));
            ++this.cookTime;
            // cookTime resets to 0 before the result is produced, so every batch needs a full
            // cookTimeTotal of heated updates.
            if (this.cookTime >= this.cookTimeTotal) {
                this.cookTime = 0;
                this.processCooking(recipe, preparedMeal);
                shouldSave = true;
            }
        } else if (this.cookTime > 0) {
            // When cooking can't go on, progress drains two steps per update instead of resetting,
            // and never goes below zero.
            this.cookTime = Math.max(0, this.cookTime - 2);
        }

        ItemStack meal = this.itemStacks.get(MEAL_DISPLAY_SLOT);
        if (!meal.func_190926_b()) {
            // A meal with no serving container goes straight to output; otherwise it only moves
            // while the container slot holds matching containers.
            if (this.getContainer().func_190926_b()) {
                shouldSave |= this.moveMealToOutput();
            } else if (!this.itemStacks.get(CONTAINER_SLOT).func_190926_b()) {
                shouldSave |= this.useStoredContainersOnMeal();
            }
        }

        // The tile is marked changed whenever a slot changed or progress moved, which includes the
        // slow cool-down.
        if (shouldSave || this.cookTime != lastCookTime) {
            this.func_70296_d();
        }

    }

    /**
     * Goes through the same checks as the update (inputs present, a recipe, a non-empty result
     * that fits the meal slot, heat) but changes nothing.
     */
    public boolean isBoiling() {
        if (this.field_145850_b != null && this.hasInput()) {
            CookingPotRecipe recipe = CookingPotRecipeManager.findRecipe(this.getInputStacks());
            PreparedMeal preparedMeal = recipe == null ? null : this.prepareMeal(recipe);
            return preparedMeal != null && this.canCook(preparedMeal.result) && this.isHeated();
        } else {
            return false;
        }
    }

    public int func_70302_i_() {
        return SLOT_COUNT;
    }

    /**
     * Returns true only when none of the nine slots holds an item; the meal container field is not
     * checked here, and isCompletelyEmpty covers that.
     */
    public boolean func_191420_l() {
        Iterator<ItemStack> iterator = this.itemStacks.iterator();

        ItemStack stack;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            stack = iterator.next();
        } while (stack.func_190926_b());

        return false;
    }

    public ItemStack func_70301_a(int index) {
        return this.itemStacks.get(index);
    }

    /**
     * When count covers the whole stack, the stack object itself is handed back and the slot is
     * cleared; otherwise the split part is returned and the rest stays.
     */
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = this.itemStacks.get(index);
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        } else if (stack.func_190916_E() <= count) {
            this.itemStacks.set(index, ItemStack.field_190927_a);
            this.func_70296_d();
            return stack;
        } else {
            ItemStack split = stack.func_77979_a(count);
            this.func_70296_d();
            return split;
        }
    }

    public ItemStack func_70304_b(int index) {
        ItemStack stack = this.itemStacks.get(index);
        this.itemStacks.set(index, ItemStack.field_190927_a);
        this.func_70296_d();
        return stack;
    }

    public void func_70299_a(int index, ItemStack stack) {
        // Slots 4 and 5 are never written, so they stay empty however they are reached.
        if (index == INPUT_SLOT_COUNT || index == 5) {
            return;
        }

        this.itemStacks.set(index, stack);
        // Counts above the inventory's stack limit are cut down on the stack object passed in,
        // which is also what the slot now holds.
        if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_()) {
            stack.func_190920_e(this.func_70297_j_());
        }

        this.func_70296_d();
    }

    public boolean func_94041_b(int index, ItemStack stack) {
        // Slots 4, 5, 6 and 8 never take items, slot 7 only takes serving containers, and slots
        // 0-3 take anything.
        if (index != INPUT_SLOT_COUNT && index != 5 && index != MEAL_DISPLAY_SLOT && index != OUTPUT_SLOT) {
            return index != CONTAINER_SLOT || this.isServingContainer(stack);
        } else {
            return false;
        }
    }

    /**
     * Field id 0 is cookTime and id 1 is cookTimeTotal; any other id reads as 0 and is ignored
     * when written.
     */
    public int func_174887_a_(int id) {
        if (id == 0) {
            return this.cookTime;
        } else {
            return id == 1 ? this.cookTimeTotal : 0;
        }
    }

    public void func_174885_b(int id, int value) {
        if (id == 0) {
            this.cookTime = value;
        } else if (id == 1) {
            this.cookTimeTotal = value;
        }

    }

    /**
     * Resets every slot and all cooking state to the constructor's defaults; reading NBT calls
     * this first so tags that are missing leave no stale values.
     */
    public void func_174888_l() {
        for (int i = 0; i < SLOT_COUNT; ++i) {
            this.itemStacks.set(i, ItemStack.field_190927_a);
        }

        this.mealContainerStack = ItemStack.field_190927_a;
        this.useDefaultMealContainer = true;
        this.storedExperience = 0.0F;
        this.cookTime = 0;
        this.cookTimeTotal = 160;
    }

    public String func_70005_c_() {
        return "miners_delight.container.cooking_pot";
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(this.func_70005_c_());
    }

    public boolean hasCookedMeal() {
        return !this.itemStacks.get(MEAL_DISPLAY_SLOT).func_190926_b();
    }

    /**
     * Takes one serving only if the held item matches the meal's container: one held item is used
     * up and one meal is split off. An empty stack is returned when nothing was served.
     */
    public ItemStack useHeldItemOnMeal(ItemStack heldStack) {
        if (!this.isContainerValid(heldStack)) {
            return ItemStack.field_190927_a;
        } else {
            ItemStack meal = this.itemStacks.get(MEAL_DISPLAY_SLOT);
            if (meal.func_190926_b()) {
                return ItemStack.field_190927_a;
            } else {
                heldStack.func_190918_g(1);
                ItemStack output = meal.func_77979_a(1);
                if (meal.func_190926_b()) {
                    this.itemStacks.set(MEAL_DISPLAY_SLOT, ItemStack.field_190927_a);
                }

                this.func_70296_d();
                return output;
            }
        }
    }

    /**
     * Pays out experience in proportion to servings taken. Example: 10 stored, 2 taken, 3 still
     * pending in meal and output gives servingsBefore 5, a portion of 10 * 2 / 5 = 4, and 6 left
     * stored.
     */
    public void awardExperience(EntityPlayer player, int servingsTaken) {
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K && player != null && servingsTaken > 0) {
            if (this.storedExperience <= 0.0F) {
                return;
            }

            int totalServings = this.getPendingServings();
            int servingsBefore = totalServings + servingsTaken;
            if (servingsBefore <= 0) {
                return;
            }

            float experiencePortion = this.storedExperience * servingsTaken / servingsBefore;
            this.storedExperience = Math.max(0.0F, this.storedExperience - experiencePortion);
            int experienceInt = (int) Math.floor(experiencePortion);
            // The fractional part is paid as a chance: a portion of 2.5 gives 2 orbs' worth, plus
            // 1 more half the time.
            if (this.field_145850_b.field_73012_v.nextFloat() < experiencePortion - experienceInt) {
                ++experienceInt;
            }

            // Splits the amount into orbs of the sizes the orb class allows and spawns them just
            // above the player's feet.
            while (experienceInt > 0) {
                int orbValue = EntityXPOrb.func_70527_a(experienceInt);
                experienceInt -= orbValue;
                this.field_145850_b.func_72838_d(new EntityXPOrb(this.field_145850_b, player.field_70165_t, player.field_70163_u + 0.5D, player.field_70161_v, orbValue));
            }

        }
    }

    /**
     * Copies of every filled slot except the meal; the meal is carried separately through
     * getStoredMealStack and applyStoredMealFromStack.
     */
    public List<ItemStack> getDroppableInventoryWithoutMeal() {
        List<ItemStack> stacks = new ArrayList<>();

        for (int i = 0; i < SLOT_COUNT; ++i) {
            if (i != MEAL_DISPLAY_SLOT && !this.itemStacks.get(i).func_190926_b()) {
                stacks.add(this.itemStacks.get(i).func_77946_l());
            }
        }

        return stacks;
    }

    public ItemStack getStoredMealStack() {
        return this.itemStacks.get(MEAL_DISPLAY_SLOT).func_77946_l();
    }

    /**
     * Restores a carried meal and its container from copies of the given stacks. Stored experience
     * is cleared, so a restored meal pays out no experience.
     */
    public void applyStoredMealFromStack(ItemStack mealStack, ItemStack containerStack, boolean useDefaultContainer) {
        this.itemStacks.set(MEAL_DISPLAY_SLOT, mealStack.func_190926_b() ? ItemStack.field_190927_a : mealStack.func_77946_l());
        this.mealContainerStack = containerStack.func_190926_b() ? ItemStack.field_190927_a : containerStack.func_77946_l();
        this.useDefaultMealContainer = useDefaultContainer;
        this.storedExperience = 0.0F;
        this.func_70296_d();
    }

    /**
     * Worked out on each call from the meal slot, the stored container and the default flag, so it
     * follows whatever meal is currently held.
     */
    public ItemStack getContainer() {
        return inferServingContainerForMeal(this.itemStacks.get(MEAL_DISPLAY_SLOT), this.mealContainerStack, this.useDefaultMealContainer);
    }

    public boolean isUsingDefaultMealContainer() {
        return this.useDefaultMealContainer;
    }

    /**
     * Both stacks must be non-empty and have the same item as compared by the stack helper, so an
     * empty container always fails.
     */
    public boolean isContainerValid(ItemStack containerItem) {
        ItemStack container = this.getContainer();
        return !containerItem.func_190926_b() && !container.func_190926_b() && ItemStack.func_179545_c(container, containerItem);
    }

    /**
     * Accepts three fixed vanilla items, the copper cup, or whatever container the current meal
     * needs; it decides what may enter the container slot.
     */
    public boolean isServingContainer(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        } else {
            return stack.func_77973_b() == Items.field_151054_z || stack.func_77973_b() == Items.field_151069_bo || stack.func_77973_b() == Items.field_151133_ar ||
                    stack.func_77973_b() == ModItems.COPPER_CUP || this.isContainerValid(stack);
        }
    }

    /**
     * Scales progress to a pixel width: cookTime 80 of 160 with a width of 24 gives 12. It returns
     * 0 while idle or when the total is not positive.
     */
    public int getCookProgressionScaled(int progressWidth) {
        return this.cookTimeTotal > 0 && this.cookTime > 0 ? this.cookTime * progressWidth / this.cookTimeTotal : 0;
    }

    public boolean isCompletelyEmpty() {
        return this.func_191420_l() && this.mealContainerStack.func_190926_b();
    }

    /**
     * Top faces reach the four input slots, the bottom face reaches output only, and every other
     * face reaches the container slot.
     */
    public int[] func_180463_a(EnumFacing side) {
        return side == EnumFacing.UP ? TOP_SLOTS : (side == EnumFacing.DOWN ? BOTTOM_SLOTS : SIDE_SLOTS);
    }

    /**
     * Insertion follows the same face mapping, and nothing can be inserted from below.
     */
    public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) {
        if (direction == EnumFacing.UP) {
            return index >= 0 && index < INPUT_SLOT_COUNT && this.func_94041_b(index, itemStackIn);
        } else if (direction == EnumFacing.DOWN) {
            return false;
        } else {
            return index == CONTAINER_SLOT && this.isServingContainer(itemStackIn);
        }
    }

    /**
     * Only the output slot can be pulled out, and only through the bottom face.
     */
    public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) {
        return direction == EnumFacing.DOWN && index == OUTPUT_SLOT;
    }

    /**
     * Only filled slots are written, each tagged with its slot byte. MealContainer is removed from
     * the compound when empty, so a reused compound keeps no old container.
     */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        NBTTagList items = new NBTTagList();

        for (int i = 0; i < SLOT_COUNT; ++i) {
            ItemStack stack = this.itemStacks.get(i);
            if (!stack.func_190926_b()) {
                NBTTagCompound stackTag = new NBTTagCompound();
                stackTag.func_74774_a("Slot", (byte) i);
                stack.func_77955_b(stackTag);
                items.func_74742_a(stackTag);
            }
        }

        compound.func_74782_a("Items", items);
        compound.func_74768_a("CookTime", this.cookTime);
        compound.func_74768_a("CookTimeTotal", this.cookTimeTotal);
        compound.func_74776_a("StoredExperience", this.storedExperience);
        compound.func_74757_a("UseDefaultMealContainer", this.useDefaultMealContainer);
        if (!this.mealContainerStack.func_190926_b()) {
            compound.func_74782_a("MealContainer", this.mealContainerStack.func_77955_b(new NBTTagCompound()));
        } else {
            compound.func_82580_o("MealContainer");
        }

        return compound;
    }

    /**
     * Also used for client packets and update tags, so client copies are fully rebuilt from the
     * server's save data.
     */
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.func_174888_l();
        NBTTagList items = compound.func_150295_c("Items", 10);

        for (int i = 0; i < items.func_74745_c(); ++i) {
            NBTTagCompound stackTag = items.func_150305_b(i);
            // The slot byte is masked to 0-255, then anything outside 0-8 and the blocked slots 4
            // and 5 is skipped.
            int slot = stackTag.func_74771_c("Slot") & 255;
            if (slot >= 0 && slot < SLOT_COUNT && slot != INPUT_SLOT_COUNT && slot != 5) {
                this.itemStacks.set(slot, new ItemStack(stackTag));
            }
        }

        this.cookTime = compound.func_74762_e("CookTime");
        // Missing keys fall back to the same defaults as the constructor: total 160, no
        // experience, and the default container flag on.
        this.cookTimeTotal = compound.func_74764_b("CookTimeTotal") ? compound.func_74762_e("CookTimeTotal") : 160;
        this.storedExperience = compound.func_150297_b("StoredExperience", 5) ? compound.func_74760_g("StoredExperience") : 0.0F;
        this.useDefaultMealContainer = !compound.func_74764_b("UseDefaultMealContainer") || compound.func_74767_n("UseDefaultMealContainer");
        this.mealContainerStack = compound.func_150297_b("MealContainer", 10) ? new ItemStack(compound.func_74775_l("MealContainer")) : ItemStack.field_190927_a;
    }

    /**
     * The sync tag is the full save data, slots included, which is what lets the client render the
     * meal and progress.
     */
    public NBTTagCompound func_189517_E_() {
        return this.func_189515_b(new NBTTagCompound());
    }

    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, this.func_189517_E_());
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        this.func_145839_a(packet.func_148857_g());
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        this.func_145839_a(tag);
    }

    /**
     * For copper pot blocks without a handle, keeps the block's SUPPORT property equal to the
     * support check at this position, updating the state only when it differs.
     */
    private void updateSupportState() {
        IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
        if (state.func_177230_c() instanceof CopperPotBlock && !state.func_177229_b(CopperPotBlock.HANDLE)) {
            boolean supported = HeatSourceHelper.hasVisualSupportForCookware(this.field_145850_b, this.field_174879_c);
            if (state.func_177229_b(BlockCookingPot.SUPPORT) != supported) {
                // Changing the state may replace the tile entity, so carry the data over to the new one.
                NBTTagCompound syncedTag = this.func_189515_b(new NBTTagCompound());
                this.field_145850_b.func_180501_a(this.field_174879_c, state.func_177226_a(BlockCookingPot.SUPPORT, supported), 2);
                TileEntity updated = this.field_145850_b.func_175625_s(this.field_174879_c);
                // Data is reloaded only when the world now holds a different copper pot tile at
                // this position; if this tile survived, its state is already current.
                if (updated instanceof CopperPotTileEntity && updated != this) {
                    updated.func_145839_a(syncedTag);
                }

            }
        }
    }

    private List<ItemStack> getInputStacks() {
        List<ItemStack> inputs = new ArrayList<>(INPUT_SLOT_COUNT);

        for (int i = 0; i < INPUT_SLOT_COUNT; ++i) {
            inputs.add(this.itemStacks.get(i));
        }

        return inputs;
    }

    private boolean hasInput() {
        for (int i = 0; i < INPUT_SLOT_COUNT; ++i) {
            if (!this.itemStacks.get(i).func_190926_b()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null for an empty result. Results with a cup conversion become twice as many cup
     * items served in a copper cup, so a result of 1 gives 2; other results keep the recipe's
     * container.
     */
    private PreparedMeal prepareMeal(CookingPotRecipe recipe) {
        ItemStack result = recipe.getResultStack();
        if (result.func_190926_b()) {
            return null;
        } else {
            Item cupItem = ModItems.getCupConversion(result.func_77973_b());
            if (cupItem != null) {
                return new PreparedMeal(new ItemStack(cupItem, result.func_190916_E() * 2), new ItemStack(ModItems.COPPER_CUP), false);
            } else {
                ItemStack configuredContainer = recipe.getOutputContainer();
                // A container set by the recipe wins; otherwise the result's own crafting
                // remainder is used. The default flag is set only when the recipe defines no
                // container.
                ItemStack container = configuredContainer.func_190926_b() ? getCraftingRemainder(result) : configuredContainer.func_77946_l();
                return new PreparedMeal(result.func_77946_l(), container, !recipe.hasContainerDefinition());
            }
        }
    }

    /**
     * Fits when the meal slot is empty, or holds the same item with room to spare: 60 held plus 8
     * made fails against a limit of 64.
     */
    private boolean canCook(ItemStack result) {
        ItemStack meal = this.itemStacks.get(MEAL_DISPLAY_SLOT);
        if (meal.func_190926_b()) {
            return true;
        } else if (!ItemStack.func_179545_c(meal, result)) {
            return false;
        } else {
            int limit = Math.min(this.func_70297_j_(), meal.func_77976_d());
            return meal.func_190916_E() + result.func_190916_E() <= limit;
        }
    }

    /**
     * The meal's container and default flag are overwritten with those of the newest batch.
     * Experience grows by the recipe value times the result count, counted after any cup doubling.
     */
    private void processCooking(CookingPotRecipe recipe, PreparedMeal preparedMeal) {
        ItemStack meal = this.itemStacks.get(MEAL_DISPLAY_SLOT);
        if (meal.func_190926_b()) {
            this.itemStacks.set(MEAL_DISPLAY_SLOT, preparedMeal.result.func_77946_l());
        } else {
            meal.func_190917_f(preparedMeal.result.func_190916_E());
        }

        this.mealContainerStack = preparedMeal.container.func_77946_l();
        this.useDefaultMealContainer = preparedMeal.useDefaultContainer;
        this.storedExperience += recipe.getExperience() * preparedMeal.result.func_190916_E();

        // Each ingredient entry removes exactly one item, so recipes always use one item per
        // listed ingredient whatever the input stack sizes.
        for (CookingPotRecipe.IngredientEntry entry : recipe.getIngredients()) {
            consumeOneIngredient(entry);
        }

    }

    /**
     * Takes one item from the first input slot, searched from 0 to 3, that the entry matches;
     * remainders such as returned containers are dropped into the world just above the pot's
     * centre.
     */
    private void consumeOneIngredient(CookingPotRecipe.IngredientEntry entry) {
        for (int index = 0; index < INPUT_SLOT_COUNT; ++index) {
            ItemStack stack = this.itemStacks.get(index);
            if (!stack.func_190926_b() && entry.matches(stack)) {
                ItemStack consumed = stack.func_77946_l();
                consumed.func_190920_e(1);
                stack.func_190918_g(1);
                if (stack.func_190926_b()) {
                    this.itemStacks.set(index, ItemStack.field_190927_a);
                }

                // The remainder is worked out from a copy of one consumed item, so the shrunken
                // stack left in the slot does not affect it.
                ItemStack remainder = entry.hasCustomRemainderProvider() ? entry.getCustomRemainder(consumed) :
                                      getCraftingRemainder(consumed);
                if (!remainder.func_190926_b()) {
                    InventoryHelper.func_180173_a(this.field_145850_b, this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.7D, this.field_174879_c.func_177952_p() + 0.5D, remainder.func_77946_l());
                }

                return;
            }
        }

    }

    private static ItemStack getCraftingRemainder(ItemStack stack) {
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        } else {
            ItemStack remainder = stack.func_77973_b().getContainerItem(stack);
            return remainder.func_190926_b() ? ItemStack.field_190927_a : remainder.func_77946_l();
        }
    }

    /**
     * Moves as much of the meal as the output can hold and reports whether anything moved. A full
     * output or a different item in output leaves the meal in place.
     */
    private boolean moveMealToOutput() {
        ItemStack meal = this.itemStacks.get(MEAL_DISPLAY_SLOT);
        ItemStack output = this.itemStacks.get(OUTPUT_SLOT);
        if (meal.func_190926_b()) {
            return false;
        } else if (output.func_190926_b()) {
            int moved = Math.min(meal.func_190916_E(), meal.func_77976_d());
            this.itemStacks.set(OUTPUT_SLOT, meal.func_77979_a(moved));
            if (meal.func_190926_b()) {
                this.itemStacks.set(MEAL_DISPLAY_SLOT, ItemStack.field_190927_a);
            }

            return moved > 0;
        } else if (!ItemStack.func_179545_c(output, meal)) {
            return false;
        } else {
            int moved = Math.min(meal.func_190916_E(), output.func_77976_d() - output.func_190916_E());
            if (moved <= 0) {
                return false;
            } else {
                output.func_190917_f(moved);
                meal.func_190918_g(moved);
                if (meal.func_190926_b()) {
                    this.itemStacks.set(MEAL_DISPLAY_SLOT, ItemStack.field_190927_a);
                }

                return true;
            }
        }
    }

    /**
     * Spends one stored container per serving moved. Example: meal 5, containers 3, empty output
     * moves 3 to output, leaving meal 2 and containers 0, which clears the container slot.
     */
    private boolean useStoredContainersOnMeal() {
        ItemStack meal = this.itemStacks.get(MEAL_DISPLAY_SLOT);
        ItemStack containers = this.itemStacks.get(CONTAINER_SLOT);
        ItemStack output = this.itemStacks.get(OUTPUT_SLOT);
        // The containers must match the meal's current container; anything else stays in the slot
        // and blocks serving from it.
        if (!meal.func_190926_b() && !containers.func_190926_b() && this.isContainerValid(containers)) {
            int moved = Math.min(meal.func_190916_E(), containers.func_190916_E());
            int max;
            if (output.func_190926_b()) {
                max = Math.min(moved, meal.func_77976_d());
                if (max <= 0) {
                    return false;
                }

                containers.func_190918_g(max);
                this.itemStacks.set(OUTPUT_SLOT, meal.func_77979_a(max));
            } else {
                if (!ItemStack.func_179545_c(output, meal)) {
                    return false;
                }

                max = Math.min(moved, output.func_77976_d() - output.func_190916_E());
                if (max <= 0) {
                    return false;
                }

                containers.func_190918_g(max);
                meal.func_190918_g(max);
                output.func_190917_f(max);
            }

            if (meal.func_190926_b()) {
                this.itemStacks.set(MEAL_DISPLAY_SLOT, ItemStack.field_190927_a);
            }

            if (containers.func_190926_b()) {
                this.itemStacks.set(CONTAINER_SLOT, ItemStack.field_190927_a);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Servings still in the pot: the meal slot plus the output slot, used as the remaining share
     * when splitting experience.
     */
    private int getPendingServings() {
        int total = 0;
        ItemStack meal = this.itemStacks.get(MEAL_DISPLAY_SLOT);
        ItemStack output = this.itemStacks.get(OUTPUT_SLOT);
        if (!meal.func_190926_b()) {
            total += meal.func_190916_E();
        }

        if (!output.func_190926_b()) {
            total += output.func_190916_E();
        }

        return total;
    }

    /**
     * Holds a recipe result after cup conversion, with the container and default flag that
     * processCooking copies into the pot.
     */
    private static final class PreparedMeal {
        private final ItemStack result;
        private final ItemStack container;
        private final boolean useDefaultContainer;

        private PreparedMeal(ItemStack result, ItemStack container, boolean useDefaultContainer) {
            this.result = result;
            this.container = container;
            this.useDefaultContainer = useDefaultContainer;
        }
    }
}
