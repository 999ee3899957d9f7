// Stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntityFurnace: input, fuel, output and the four progress fields.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class TileEntityFurnace extends TileEntity implements ITickable, ISidedInventory {
    private final NonNullList<ItemStack> furnaceItemStacks = NonNullList.func_191197_a(3, ItemStack.field_190927_a);
    private int furnaceBurnTime;
    private int currentItemBurnTime;
    private int cookTime;
    private int totalCookTime;

    public static int func_145952_a(ItemStack stack) {
        if (stack.func_190926_b()) return 0;
        // Only two items count as fuel here, while Minecraft has a long fuel list.
        if (stack.func_77973_b() == Items.field_151044_h) return 1600;
        if (stack.func_77973_b() == Items.field_151055_y) return 100;
        return 0;
    }

    public int func_174904_a(ItemStack stack) { return 200; }

    /**
     * Unlike Minecraft, this never swaps in the lit furnace block, never marks itself dirty, and
     * never puts a used-up fuel's container item into the fuel slot.
     */
    @Override
    public void func_73660_a() {
        boolean burning = furnaceBurnTime > 0;
        if (burning) --furnaceBurnTime;
        if (field_145850_b.field_72995_K) return;
        ItemStack fuel = furnaceItemStacks.get(1);
        // While fuel burns but nothing can be smelted, cook progress is kept here, while Minecraft
        // resets it to 0.
        if ((furnaceBurnTime > 0 || !fuel.func_190926_b()) && canSmelt()) {
            if (furnaceBurnTime <= 0) {
                furnaceBurnTime = currentItemBurnTime = func_145952_a(fuel);
                if (furnaceBurnTime > 0) fuel.func_190918_g(1);
            }
            if (furnaceBurnTime > 0) {
                ++cookTime;
                if (cookTime >= totalCookTime) {
                    cookTime = 0;
                    totalCookTime = func_174904_a(furnaceItemStacks.get(0));
                    smeltItem();
                }
            } else {
                cookTime = 0;
            }
        } else if (furnaceBurnTime <= 0 && cookTime > 0) {
            cookTime = Math.max(0, Math.min(cookTime - 2, totalCookTime));
        }
    }

    private boolean canSmelt() {
        ItemStack input = furnaceItemStacks.get(0);
        if (input.func_190926_b()) return false;
        ItemStack result = smeltingResult(input);
        if (result.func_190926_b()) return false;
        ItemStack output = furnaceItemStacks.get(2);
        if (output.func_190926_b()) return true;
        return output.func_77969_a(result) && output.func_190916_E() + result.func_190916_E() <= output.func_77976_d();
    }

    private void smeltItem() {
        if (!canSmelt()) return;
        ItemStack input = furnaceItemStacks.get(0);
        ItemStack result = smeltingResult(input);
        ItemStack output = furnaceItemStacks.get(2);
        if (output.func_190926_b()) furnaceItemStacks.set(2, result.func_77946_l());
        else output.func_190917_f(result.func_190916_E());
        input.func_190918_g(1);
    }

    /** Stand-in hook: what the input cooks into. */
    protected ItemStack smeltingResult(ItemStack input) { return FurnaceRecipes.func_77602_a().func_151395_a(input); }

    @Override public int func_70302_i_() { return furnaceItemStacks.size(); }

    @Override
    public boolean func_191420_l() {
        for (ItemStack stack : furnaceItemStacks) if (!stack.func_190926_b()) return false;
        return true;
    }

    @Override public ItemStack func_70301_a(int index) { return furnaceItemStacks.get(index); }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = furnaceItemStacks.get(index);
        return stack.func_190926_b() ? ItemStack.field_190927_a : stack.func_77979_a(count);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = furnaceItemStacks.get(index);
        furnaceItemStacks.set(index, ItemStack.field_190927_a);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        ItemStack previous = furnaceItemStacks.get(index);
        boolean same = !stack.func_190926_b() && stack.func_77969_a(previous) && ItemStack.func_77970_a(stack, previous);
        furnaceItemStacks.set(index, stack);
        if (index == 0 && !same) {
            totalCookTime = func_174904_a(stack);
            cookTime = 0;
        }
    }

    @Override public int func_70297_j_() { return 64; }
    /**
     * Always true here, while Minecraft requires the furnace to still be in place and the player
     * to be within eight blocks.
     */
    @Override public boolean func_70300_a(EntityPlayer player) { return true; }
    @Override public void func_174889_b(EntityPlayer player) { }
    @Override public void func_174886_c(EntityPlayer player) { }
    /**
     * Slot 1 takes any item here, while Minecraft allows only fuel or a bucket there.
     */
    @Override public boolean func_94041_b(int index, ItemStack stack) { return index != 2; }

    @Override
    public int func_174887_a_(int id) {
        switch (id) {
            case 0: return furnaceBurnTime;
            case 1: return currentItemBurnTime;
            case 2: return cookTime;
            case 3: return totalCookTime;
            default: return 0;
        }
    }

    @Override
    public void func_174885_b(int id, int value) {
        switch (id) {
            case 0: furnaceBurnTime = value; break;
            case 1: currentItemBurnTime = value; break;
            case 2: cookTime = value; break;
            case 3: totalCookTime = value; break;
            default: break;
        }
    }

    @Override public int func_174890_g() { return 4; }
    @Override public void func_174888_l() { furnaceItemStacks.clear(); }
    @Override public String func_70005_c_() { return "container.furnace"; }
    @Override public boolean func_145818_k_() { return false; }
    @Override public ITextComponent func_145748_c_() { return new TextComponentTranslation(func_70005_c_()); }
    @Override public int[] func_180463_a(EnumFacing side) { return side == EnumFacing.DOWN ? new int[]{2, 1} : side == EnumFacing.UP ? new int[]{0} : new int[]{1}; }
    @Override public boolean func_180462_a(int index, ItemStack stack, EnumFacing direction) { return func_94041_b(index, stack); }
    @Override public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) { return true; }
}
