// Stand-in for Farmer's Delight Legacy's basket tile entity: a 27-slot inventory that picks up item entities while enabled.
package com.wdcftgg.farmersdelightlegacy.common.tile;

import com.wdcftgg.farmersdelightlegacy.common.block.BlockBasket;

import java.util.ArrayList;
import java.util.List;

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
    private static final int SLOT_COUNT = 27;

    private final NonNullList<ItemStack> items = NonNullList.func_191197_a(SLOT_COUNT, ItemStack.field_190927_a);
    private int numPlayersUsing;

    /** Each tick on the server an enabled basket takes in the item entities in its block and the block above. */
    @Override
    public void func_73660_a() {
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K || !isEnabled()) {
            return;
        }
        double minX = this.field_174879_c.func_177958_n();
        double minY = this.field_174879_c.func_177956_o();
        double minZ = this.field_174879_c.func_177952_p();
        List<Entity> entities = new ArrayList<Entity>(this.field_145850_b.field_72996_f);
        for (Entity entity : entities) {
            if (entity instanceof EntityItem && !entity.field_70128_L
                    && entity.field_70165_t >= minX && entity.field_70165_t <= minX + 1.0D
                    && entity.field_70163_u >= minY && entity.field_70163_u <= minY + 2.0D
                    && entity.field_70161_v >= minZ && entity.field_70161_v <= minZ + 1.0D) {
                collectItemEntity((EntityItem) entity);
            }
        }
    }

    /** True while the basket's block says it is enabled. */
    public boolean isEnabled() {
        if (this.field_145850_b == null) {
            return false;
        }
        IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
        return state.func_177230_c() instanceof BlockBasket && state.func_177229_b(BlockBasket.ENABLED);
    }

    /** Moves as much of the entity's stack as fits into the basket; the entity goes away once emptied. */
    public boolean collectItemEntity(EntityItem entity) {
        ItemStack stack = entity.func_92059_d();
        if (entity.field_70128_L || stack.func_190926_b()) {
            return false;
        }
        ItemStack remainder = insert(stack.func_77946_l());
        if (remainder.func_190916_E() == stack.func_190916_E()) {
            return false;
        }
        if (remainder.func_190926_b()) {
            entity.func_70106_y();
        } else {
            entity.func_92058_a(remainder);
        }
        this.func_70296_d();
        return true;
    }

    // Merges into matching stacks first, then fills empty slots; returns what did not fit.
    private ItemStack insert(ItemStack stack) {
        for (int i = 0; i < SLOT_COUNT && !stack.func_190926_b(); i++) {
            ItemStack slot = items.get(i);
            if (!slot.func_190926_b() && ItemStack.func_179545_c(slot, stack) && ItemStack.func_77970_a(slot, stack)) {
                int limit = Math.min(func_70297_j_(), slot.func_77976_d());
                int moved = Math.min(stack.func_190916_E(), limit - slot.func_190916_E());
                if (moved > 0) {
                    slot.func_190917_f(moved);
                    stack.func_190918_g(moved);
                }
            }
        }
        for (int i = 0; i < SLOT_COUNT && !stack.func_190926_b(); i++) {
            if (items.get(i).func_190926_b()) {
                int moved = Math.min(stack.func_190916_E(), Math.min(func_70297_j_(), stack.func_77976_d()));
                items.set(i, stack.func_77979_a(moved));
            }
        }
        return stack.func_190926_b() ? ItemStack.field_190927_a : stack;
    }

    /** How many players have the basket open. */
    public int getNumPlayersUsing() {
        return numPlayersUsing;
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
        numPlayersUsing++;
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
        numPlayersUsing = Math.max(0, numPlayersUsing - 1);
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            items.set(i, ItemStack.field_190927_a);
        }
    }

    @Override
    public String func_70005_c_() {
        return "farmersdelight.container.basket";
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
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        func_174888_l();
        ItemStackHelper.func_191283_b(compound, items);
    }
}
