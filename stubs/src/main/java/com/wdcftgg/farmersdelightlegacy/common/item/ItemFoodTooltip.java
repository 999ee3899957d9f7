// Stand-in for Farmer's Delight Legacy's food item with tooltips: effects looked up by registry name and applied with their chance.
package com.wdcftgg.farmersdelightlegacy.common.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ItemFoodTooltip extends ItemFood {
    private final List<FoodEffectEntry> effects;

    public ItemFoodTooltip(int nutrition, float saturation, boolean meat, @Nullable List<FoodEffectEntry> effects,
                           @Nullable String[] tooltips) {
        super(nutrition, saturation, meat);
        this.effects = effects == null ? Collections.<FoodEffectEntry>emptyList()
                : Collections.unmodifiableList(new ArrayList<FoodEffectEntry>(effects));
        // The tooltip keys are only drawn under the item name; this host draws no tooltips.
    }

    @Override
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        super.func_77849_c(stack, world, player);
        if (world.field_72995_K) {
            return;
        }
        for (FoodEffectEntry entry : effects) {
            // The potion is looked up when eaten, so a mod's effect registered after this item still resolves.
            Potion potion = entry.effect == null ? null : ForgeRegistries.POTIONS.getValue(entry.effect);
            if (potion != null && world.field_73012_v.nextFloat() < entry.chance) {
                player.func_70690_d(new PotionEffect(potion, entry.duration, entry.amplifier));
            }
        }
    }

    /** One effect a food gives: potion registry name, duration in ticks, amplifier and chance (0..1). */
    public static final class FoodEffectEntry {
        private final ResourceLocation effect;
        private final int duration;
        private final int amplifier;
        private final float chance;

        public FoodEffectEntry(ResourceLocation effect, int duration, int amplifier, float chance) {
            this.effect = effect;
            this.duration = duration;
            this.amplifier = amplifier;
            this.chance = chance;
        }

    }

    /**
     * What an eaten food hands back: the container takes the place of the last item in the hand;
     * otherwise it goes to the inventory, or is dropped when that is full. Creative players get
     * nothing back.
     */
    protected static ItemStack returnContainer(ItemStack remaining, EntityLivingBase entity, ItemStack container) {
        if (container.func_190926_b()) {
            return remaining;
        }
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) {
            return remaining;
        }
        if (remaining.func_190926_b()) {
            return container.func_77946_l();
        }
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            ItemStack copy = container.func_77946_l();
            if (!player.field_71071_by.func_70441_a(copy)) {
                player.func_71019_a(copy, false);
            }
        }
        return remaining;
    }
}
