// Stand-in for Farmer's Delight Legacy's addon food item: a plain food with at most one effect, looked up by registry name.
package com.wdcftgg.farmersdelightlegacy.api.food;

import com.wdcftgg.farmersdelightlegacy.common.item.ItemFoodTooltip;

import java.util.Collections;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class AddonFoodItem extends ItemFoodTooltip {
    public AddonFoodItem(int nutrition, float saturation, boolean meat, ResourceLocation effectId, int duration,
                         int amplifier, float chance) {
        super(nutrition, saturation, meat, singleEffect(effectId, duration, amplifier, chance), null);
    }

    static List<FoodEffectEntry> singleEffect(ResourceLocation effectId, int duration, int amplifier, float chance) {
        return effectId == null ? null : Collections.singletonList(new FoodEffectEntry(effectId, duration, amplifier, chance));
    }
}
