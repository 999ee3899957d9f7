/*
 * Food item that gives its container back after a player outside creative eats it.
 */
package com.xy177.minersdelightbridge.item;

import com.wdcftgg.farmersdelightlegacy.api.food.AddonFoodItem;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public final class CopperCupFoodItem extends AddonFoodItem {
    private final ItemStack container;

    public CopperCupFoodItem(int amount, float saturation, @Nullable ResourceLocation effectId, int effectDuration,
                             ItemStack container) {
        super(amount, saturation, false, effectId, effectDuration, 0, 1.0F);
        this.container = container.func_77946_l();
        this.func_77848_i();
        this.func_77625_d(16);
    }

    /**
     * Reports a container whenever a non-empty one was given at construction, whatever the stack.
     */
    public boolean hasContainerItem(ItemStack stack) {
        return !this.container.func_190926_b();
    }

    @Override
    public ItemStack getContainerItem(ItemStack itemStack) {
        return this.container.func_77946_l();
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        ItemStack result = super.func_77654_b(stack, worldIn, entityLiving);
        // Non-players and creative players get only the parent result, with no container returned.
        if (!(entityLiving instanceof EntityPlayer)) {
            return result;
        }

        EntityPlayer player = (EntityPlayer) entityLiving;
        if (player.field_71075_bZ.field_75098_d) {
            return result;
        }

        ItemStack returnedContainer = this.container.func_77946_l();
        // When the last item is used up, the container becomes the returned stack instead of going
        // to the inventory.
        if (result.func_190926_b()) {
            return returnedContainer;
        }

        //优先放回玩家背包，放不下就掉落在地上。
        if (!player.field_71071_by.func_70441_a(returnedContainer)) {
            player.func_71019_a(returnedContainer, false);
        }

        return result;
    }
}
