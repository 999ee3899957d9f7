/*
 * Reports whether a non-empty stack passes the ItemKnife knife check. An empty stack returns false
 * without calling that check.
 */
package com.xy177.minersdelightbridge.compat;

import com.wdcftgg.farmersdelightlegacy.common.item.ItemKnife;

import net.minecraft.item.ItemStack;

public final class KnifeCompat {
    private KnifeCompat() { }
    public static boolean isKnife(ItemStack stack) { return !stack.func_190926_b() && ItemKnife.isKnife(stack); }
}
