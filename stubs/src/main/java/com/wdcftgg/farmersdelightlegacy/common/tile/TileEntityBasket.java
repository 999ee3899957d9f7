// Stand-in for Farmer's Delight Legacy's basket tile entity: a 27-slot inventory that picks up item entities while enabled.
package com.wdcftgg.farmersdelightlegacy.common.tile;

import com.wdcftgg.farmersdelightlegacy.common.block.BlockBasket;

import java.util.ArrayList;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class TileEntityBasket extends TileEntity implements IInventory, ITickable {
    private final NonNullList<ItemStack> items = NonNullList.func_191197_a(27, ItemStack.field_190927_a);

    /** Each server tick an enabled basket takes in the item entities in its block and the block above. */
    @Override
    public void func_73660_a() {
        IBlockState state = this.field_145850_b == null ? null : this.field_145850_b.func_180495_p(this.field_174879_c);
        if (state == null || this.field_145850_b.field_72995_K || !(state.func_177230_c() instanceof BlockBasket)
                || !state.func_177229_b(BlockBasket.ENABLED)) return;
        int x = this.field_174879_c.func_177958_n(), y = this.field_174879_c.func_177956_o(), z = this.field_174879_c.func_177952_p();
        for (Entity e : new ArrayList<Entity>(this.field_145850_b.field_72996_f)) {
            if (e instanceof EntityItem && e.field_70165_t >= x && e.field_70165_t <= x + 1 && e.field_70163_u >= y
                    && e.field_70163_u <= y + 2 && e.field_70161_v >= z && e.field_70161_v <= z + 1) collectItemEntity((EntityItem) e);
        }
    }

    /** Merges what fits into matching stacks, then empty slots; an emptied entity goes away. */
    public void collectItemEntity(EntityItem entity) {
        ItemStack stack = entity.func_92059_d().func_77946_l();
        if (entity.field_70128_L) return;
        for (ItemStack slot : items) {
            if (ItemStack.func_179545_c(slot, stack) && ItemStack.func_77970_a(slot, stack)) {
                int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                slot.func_190917_f(moved);
                stack.func_190918_g(moved);
            }
        }
        for (int i = 0; i < 27 && !stack.func_190926_b(); i++) {
            if (items.get(i).func_190926_b()) items.set(i, stack.func_77979_a(stack.func_77976_d()));
        }
        if (stack.func_190926_b()) entity.func_70106_y();
        else entity.func_92058_a(stack);
        this.func_70296_d();
    }

    @Override public int func_70302_i_() { return 27; }
    @Override public ItemStack func_70301_a(int index) { return items.get(index); }
    @Override public ItemStack func_70304_b(int index) { return items.set(index, ItemStack.field_190927_a); }
    @Override public void func_70299_a(int index, ItemStack stack) { items.set(index, stack); }
    @Override public int func_70297_j_() { return 64; }
    @Override public boolean func_70300_a(EntityPlayer player) { return true; }
    @Override public void func_174889_b(EntityPlayer player) { }
    @Override public void func_174886_c(EntityPlayer player) { }
    @Override public boolean func_94041_b(int index, ItemStack stack) { return true; }
    @Override public int func_174887_a_(int id) { return 0; }
    @Override public void func_174885_b(int id, int value) { }
    @Override public int func_174890_g() { return 0; }
    @Override public void func_174888_l() { items.clear(); }
    @Override public String func_70005_c_() { return "farmersdelight.container.basket"; }
    @Override public boolean func_145818_k_() { return false; }
    @Override public ITextComponent func_145748_c_() { return new TextComponentTranslation(func_70005_c_()); }

    @Override
    public boolean func_191420_l() {
        for (ItemStack stack : items) if (!stack.func_190926_b()) return false;
        return true;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = items.get(index);
        return stack.func_190926_b() ? ItemStack.field_190927_a : stack.func_77979_a(count);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        return ItemStackHelper.func_191282_a(super.func_189515_b(compound), items);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        items.clear();
        ItemStackHelper.func_191283_b(compound, items);
    }
}
