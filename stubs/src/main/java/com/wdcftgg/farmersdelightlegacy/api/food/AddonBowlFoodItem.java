// Stand-in for Farmer's Delight Legacy's addon bowl food: eaten like a vanilla soup, the bowl comes back.
package com.wdcftgg.farmersdelightlegacy.api.food;

import com.wdcftgg.farmersdelightlegacy.common.item.ItemFoodTooltip;

import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class AddonBowlFoodItem extends ItemFoodTooltip {
    public AddonBowlFoodItem(int nutrition, float saturation, boolean meat) {
        this(nutrition, saturation, meat, null, null);
    }

    public AddonBowlFoodItem(int nutrition, float saturation, boolean meat, ResourceLocation effect, int duration,
                             int amplifier, float chance, String[] tooltips) {
        this(nutrition, saturation, meat, AddonFoodItem.singleEffect(effect, duration, amplifier, chance), tooltips);
    }

    public AddonBowlFoodItem(int nutrition, float saturation, boolean meat, List<FoodEffectEntry> effects, String[] tooltips) {
        super(nutrition, saturation, meat, effects, tooltips);
        this.setContainer(new ItemStack(Items.field_151054_z));
    }
}
