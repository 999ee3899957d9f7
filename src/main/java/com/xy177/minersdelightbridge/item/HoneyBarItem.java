package com.xy177.minersdelightbridge.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * A honey-bound bar: eating it cures poison, as honey does, and grants Farmer's Delight
 * nourishment for duration ticks.
 */
public final class HoneyBarItem extends MinersDelightFoodItem {
    private final int duration;

    public HoneyBarItem(int nutrition, float saturation, int duration) {
        super(nutrition, saturation, false, false);
        this.duration = duration;
    }

    @Override
    protected void func_77849_c(ItemStack stack, World worldIn, EntityPlayer player) {
        super.func_77849_c(stack, worldIn, player);
        // Effects change only on the server. The client still runs the base food handling above.
        if (worldIn.field_72995_K) {
            return;
        }
        player.func_184596_c(MobEffects.field_76436_u);
        // Looked up by name, as ModItems.NOURISHMENT names it, since the effect belongs to Farmer's Delight.
        Potion nourishment = Potion.func_180142_b("farmersdelight:nourishment");
        // If no effect of that name is registered, the bar only cures poison.
        if (nourishment != null) {
            // duration is in ticks, 20 to a second, so 1200 gives one minute.
            player.func_70690_d(new PotionEffect(nourishment, this.duration));
        }
    }
}
