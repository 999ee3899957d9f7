// Stand-in for Farmer's Delight Legacy's food item with tooltips: effects looked up by registry name and applied with their chance.
package com.wdcftgg.farmersdelightlegacy.common.item;

import java.util.Collections;
import java.util.List;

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
    private ItemStack container = ItemStack.field_190927_a;

    // This host draws no tooltips, so the tooltip keys are not kept.
    public ItemFoodTooltip(int nutrition, float saturation, boolean meat, List<FoodEffectEntry> effects, String[] tooltips) {
        super(nutrition, saturation, meat);
        this.effects = effects == null ? Collections.<FoodEffectEntry>emptyList() : effects;
    }

    /** The container handed back after eating, also the crafting remainder. */
    protected void setContainer(ItemStack container) {
        this.container = container.func_77946_l();
        this.func_77642_a(container.func_190926_b() ? null : container.func_77973_b());
    }

    @Override
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        super.func_77849_c(stack, world, player);
        for (FoodEffectEntry entry : effects) {
            // Looked up when eaten, so an effect registered after this item still resolves.
            Potion potion = ForgeRegistries.POTIONS.getValue(entry.effect);
            if (!world.field_72995_K && potion != null && world.field_73012_v.nextFloat() < entry.chance) {
                player.func_70690_d(new PotionEffect(potion, entry.duration, entry.amplifier));
            }
        }
    }

    /** The container replaces the last item in the hand, else goes to the inventory or drops; none in creative. */
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        ItemStack remaining = super.func_77654_b(stack, world, entity);
        if (container.func_190926_b() || !(entity instanceof EntityPlayer) || ((EntityPlayer) entity).field_71075_bZ.field_75098_d) {
            return remaining;
        } else if (remaining.func_190926_b()) {
            return container.func_77946_l();
        } else if (!((EntityPlayer) entity).field_71071_by.func_70441_a(container.func_77946_l())) {
            ((EntityPlayer) entity).func_71019_a(container.func_77946_l(), false);
        }
        return remaining;
    }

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
}
