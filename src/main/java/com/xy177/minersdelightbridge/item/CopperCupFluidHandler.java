/*
 * Presents one copper cup stack as a single tank of CAPACITY whose fluid follows from the item:
 * water cup, milk cup, or empty copper cup. Fill and drain are all or nothing at 1000. They act by
 * replacing the held stack with the filled or empty item, which getContainer then returns. The
 * handler is also its own provider for the item fluid handler capability.
 */
package com.xy177.minersdelightbridge.item;

import com.xy177.minersdelightbridge.registry.ModFluids;
import com.xy177.minersdelightbridge.registry.ModItems;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.FluidTankProperties;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public final class CopperCupFluidHandler implements IFluidHandlerItem, ICapabilityProvider {
    public static final int CAPACITY = 1000;

    /**
     * Replaced by fill and drain, so callers must read the result through getContainer.
     */
    private ItemStack container;

    public CopperCupFluidHandler(ItemStack container) {
        this.container = container;
    }

    @Nonnull
    public ItemStack getContainer() {
        return this.container;
    }

    public IFluidTankProperties[] getTankProperties() {
        FluidStack fluid = this.getFluid();
        // A milk cup with no milk fluid registered reports no contents and can be neither filled
        // nor drained.
        return new IFluidTankProperties[]{
                new FluidTankProperties(fluid, CAPACITY, this.isEmptyCup(), fluid != null)
        };
    }

    public int fill(FluidStack resource, boolean doFill) {
        // Stacks of more than one cup are refused, and an offer of 500 fills nothing; an offer of
        // 1500 fills 1000 and leaves the rest to the caller.
        if (this.container.func_190916_E() != 1 || !this.isEmptyCup() || resource == null || resource.amount < CAPACITY) {
            return 0;
        }

        Item filledItem = getFilledItem(resource.getFluid());
        if (filledItem == null) {
            return 0;
        }

        // A simulated fill reports the same 1000 without swapping the stack.
        if (doFill) {
            this.container = new ItemStack(filledItem);
        }

        return CAPACITY;
    }

    @Nullable
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        if (resource == null || resource.amount < CAPACITY) {
            return null;
        }

        FluidStack fluid = this.getFluid();
        // Matches by fluid only; any request of 1000 or more drains the full cup.
        if (fluid != null && fluid.isFluidEqual(resource)) {
            return this.drain(CAPACITY, doDrain);
        }

        return null;
    }

    @Nullable
    public FluidStack drain(int maxDrain, boolean doDrain) {
        if (this.container.func_190916_E() != 1 || maxDrain < CAPACITY) {
            return null;
        }

        FluidStack fluid = this.getFluid();
        if (fluid == null) {
            return null;
        }

        if (doDrain) {
            // Either fluid leaves an empty copper cup.
            this.container = new ItemStack(ModItems.COPPER_CUP);
        }

        return fluid;
    }

    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY;
    }

    @Nullable
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY) {
            return CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY.cast(this);
        }

        return null;
    }

    @Nullable
    private FluidStack getFluid() {
        Item item = this.container.func_77973_b();
        if (item == ModItems.WATER_CUP) {
            return new FluidStack(FluidRegistry.WATER, CAPACITY);
        }

        if (item == ModItems.MILK_CUP) {
            Fluid milk = ModFluids.getMilkFluid();
            return milk == null ? null : new FluidStack(milk, CAPACITY);
        }

        return null;
    }

    private boolean isEmptyCup() {
        return this.container.func_77973_b() == ModItems.COPPER_CUP;
    }

    @Nullable
    private static Item getFilledItem(Fluid fluid) {
        if (fluid == FluidRegistry.WATER) {
            return ModItems.WATER_CUP;
        }

        // Milk is matched by the name "milk", not by identity with ModFluids.getMilkFluid, so any
        // fluid under that name fills a milk cup.
        if (fluid != null && "milk".equals(fluid.getName())) {
            return ModItems.MILK_CUP;
        }

        return null;
    }
}
