/*
 * Addon food whose func_77626_a always returns FAST_USE_DURATION (16), whatever the stack, while
 * nutrition, saturation, effect, duration, amplifier and chance go to the parent unchanged.
 */
package com.xy177.minersdelightbridge.item;

import com.wdcftgg.farmersdelightlegacy.api.food.AddonFoodItem;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

//快速使用的食物
public final class FastAddonFoodItem extends AddonFoodItem {
    private static final int FAST_USE_DURATION = 16;

    public FastAddonFoodItem(int nutrition, float saturation, ResourceLocation effect, int duration, int amplifier,
                             float chance) {
        super(nutrition, saturation, false, effect, duration, amplifier, chance);
    }

    public int func_77626_a(ItemStack stack) {
        return FAST_USE_DURATION;
    }
}
