// Stand-in for Farmer's Delight Legacy's drinkable item: drunk, it may clear an effect and hands back its container.
package com.wdcftgg.farmersdelightlegacy.common.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemDrinkableTooltip extends ItemFoodTooltip {
    private final DrinkEffect drinkEffect;
    private final ItemStack container;

    public ItemDrinkableTooltip(int nutrition, float saturation, boolean alwaysDrinkable, @Nullable List<FoodEffectEntry> effects,
                                @Nullable DrinkEffect drinkEffect, ItemStack container, @Nullable String[] tooltips) {
        super(nutrition, saturation, false, effects, tooltips);
        this.drinkEffect = drinkEffect == null ? DrinkEffect.NONE : drinkEffect;
        this.container = container == null ? ItemStack.field_190927_a : container.func_77946_l();
        if (alwaysDrinkable) {
            this.func_77848_i();
        }
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.DRINK;
    }

    @Override
    public boolean hasContainerItem(ItemStack stack) {
        return !container.func_190926_b();
    }

    @Override
    public ItemStack getContainerItem(ItemStack stack) {
        return container.func_77946_l();
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        ItemStack result = super.func_77654_b(stack, world, entity);
        if (!world.field_72995_K && drinkEffect == DrinkEffect.CLEAR_ONE) {
            // The first active effect is the one cleared, like a sip of milk.
            Collection<PotionEffect> active = entity.func_70651_bq();
            if (!active.isEmpty()) {
                PotionEffect first = new ArrayList<PotionEffect>(active).get(0);
                entity.func_184596_c(first.func_188419_a());
            }
        }
        return returnContainer(result, entity, container);
    }

    /** What drinking does besides feeding. */
    public enum DrinkEffect {
        NONE,
        CLEAR_ONE
    }
}
