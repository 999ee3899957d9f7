// Stand-in for Farmer's Delight Legacy's drinkable item: drunk, it may clear an effect and hands back its container.
package com.wdcftgg.farmersdelightlegacy.common.item;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemDrinkableTooltip extends ItemFoodTooltip {
    private final DrinkEffect drinkEffect;

    public ItemDrinkableTooltip(int nutrition, float saturation, boolean alwaysDrinkable, List<FoodEffectEntry> effects,
                                DrinkEffect drinkEffect, ItemStack container, String[] tooltips) {
        super(nutrition, saturation, false, effects, tooltips);
        this.drinkEffect = drinkEffect;
        this.setContainer(container);
        if (alwaysDrinkable) this.func_77848_i();
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.DRINK;
    }

    /** CLEAR_ONE removes the first active effect, like a sip of milk. */
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        if (!world.field_72995_K && drinkEffect == DrinkEffect.CLEAR_ONE) {
            for (PotionEffect effect : entity.func_70651_bq()) {
                entity.func_184596_c(effect.func_188419_a());
                break;
            }
        }
        return super.func_77654_b(stack, world, entity);
    }

    public enum DrinkEffect { NONE, CLEAR_ONE }
}
