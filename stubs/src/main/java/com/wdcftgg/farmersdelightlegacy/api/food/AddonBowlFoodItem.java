// Stand-in for Farmer's Delight Legacy's addon bowl food: eaten like a vanilla soup, the bowl comes back.
package com.wdcftgg.farmersdelightlegacy.api.food;

import com.wdcftgg.farmersdelightlegacy.common.item.ItemFoodTooltip;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class AddonBowlFoodItem extends ItemFoodTooltip {
    public AddonBowlFoodItem(int nutrition, float saturation, boolean meat) {
        super(nutrition, saturation, meat, Collections.<FoodEffectEntry>emptyList(), null);
    }

    public AddonBowlFoodItem(int nutrition, float saturation, boolean meat, ResourceLocation effect, int duration,
                             int amplifier, float chance, String[] tooltips) {
        super(nutrition, saturation, meat, AddonFoodItem.singleEffect(effect, duration, amplifier, chance), tooltips);
    }

    public AddonBowlFoodItem(int nutrition, float saturation, boolean meat, List<FoodEffectEntry> effects, String[] tooltips) {
        super(nutrition, saturation, meat, effects, tooltips);
    }

    @Override
    public boolean hasContainerItem(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack getContainerItem(ItemStack stack) {
        return new ItemStack(Items.field_151054_z);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        ItemStack result = super.func_77654_b(stack, world, entity);
        return returnContainer(result, entity, new ItemStack(Items.field_151054_z));
    }
}
