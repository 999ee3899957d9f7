/*
 * Milk drink in a copper cup that restores no food and uses the parent's CLEAR_ONE drink effect,
 * with its container and tooltip handed to the parent. Its CopperCupFluidHandler lets fluid code
 * see it as a full milk tank when a milk fluid is registered, and drain it to an empty copper cup.
 */
package com.xy177.minersdelightbridge.item;

import com.wdcftgg.farmersdelightlegacy.api.food.AddonDrinkItem;
import com.wdcftgg.farmersdelightlegacy.common.item.ItemDrinkableTooltip;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public final class MilkCupItem extends AddonDrinkItem {
    public MilkCupItem(ItemStack container, String tooltip) {
        super(0, 0.0F, true, null, 0, 0, 0.0F, ItemDrinkableTooltip.DrinkEffect.CLEAR_ONE, container, tooltip);
        this.func_77625_d(1);
    }

    public ICapabilityProvider initCapabilities(@Nonnull ItemStack stack, @Nullable NBTTagCompound nbt) {
        return new CopperCupFluidHandler(stack);
    }
}
