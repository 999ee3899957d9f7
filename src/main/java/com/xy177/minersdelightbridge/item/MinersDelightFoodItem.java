/*
 * Food item that, when built with fast set, returns FAST_USE_DURATION (16) from func_77626_a
 * instead of the parent's value. The longer constructor also wraps the given potion and duration
 * in a PotionEffect and passes it with its chance to func_185070_a.
 */
package com.xy177.minersdelightbridge.item;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class MinersDelightFoodItem extends ItemFood {
    private static final int FAST_USE_DURATION = 16;
    private final boolean fast;

    public MinersDelightFoodItem(int nutrition, float saturation, boolean meat, boolean fast) {
        super(nutrition, saturation, meat);
        this.fast = fast;
    }

    public MinersDelightFoodItem(int nutrition, float saturation, boolean meat, boolean fast, Potion effect,
                                 int duration, float chance) {
        this(nutrition, saturation, meat, fast);
        this.func_185070_a(new PotionEffect(effect, duration), chance);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return this.fast ? FAST_USE_DURATION : super.func_77626_a(stack);
    }
}
