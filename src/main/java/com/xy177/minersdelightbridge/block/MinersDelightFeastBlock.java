/*
 * Feast block whose serving item comes from a Supplier read on every call, so the item need not
 * exist when the block is built.
 */
package com.xy177.minersdelightbridge.block;

import com.wdcftgg.farmersdelightlegacy.common.block.BlockFeast;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MinersDelightFeastBlock extends BlockFeast {
    private final Supplier<Item> servingItem;

    public MinersDelightFeastBlock(int servings, Supplier<Item> servingItem) {
        super(servings, "unused", "minecraft:bowl", true);
        this.servingItem = servingItem;
    }

    protected ItemStack getServingStackForServings(int servings) {
        Item item = this.servingItem.get();
        // Any positive count yields exactly one item, e.g. servings 3 still gives one; a null item
        // or zero servings gives an empty stack.
        return item != null && servings > 0 ? new ItemStack(item) : ItemStack.field_190927_a;
    }
}
