// Stand-in for Farmer's Delight Legacy's addon drink: one optional effect, a drink effect and a returned container.
package com.wdcftgg.farmersdelightlegacy.api.food;

import com.wdcftgg.farmersdelightlegacy.common.item.ItemDrinkableTooltip;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class AddonDrinkItem extends ItemDrinkableTooltip {
    public AddonDrinkItem(int nutrition, float saturation, boolean alwaysDrinkable, ResourceLocation effect, int duration,
                          int amplifier, float chance, DrinkEffect drinkEffect, ItemStack container, String tooltip) {
        super(nutrition, saturation, alwaysDrinkable, AddonFoodItem.singleEffect(effect, duration, amplifier, chance),
                drinkEffect, container, null);
    }
}
