// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.FluidStack: an amount of one fluid.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

public class FluidStack {
    public int amount;
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount) {
        // Unlike Forge, unregistered fluids are accepted.
        if (fluid == null) throw new IllegalArgumentException("Cannot create a fluidstack from a null fluid");
        this.fluid = fluid;
        this.amount = amount;
    }

    public final Fluid getFluid() { return fluid; }
    public String getLocalizedName() { return fluid.getLocalizedName(this); }
    public FluidStack copy() { return new FluidStack(fluid, amount); }
    /**
     * Unlike Forge, no NBT tag is compared.
     */
    public boolean isFluidEqual(@Nullable FluidStack other) { return other != null && other.fluid == fluid; }

    @Override public String toString() { return amount + "mB " + fluid.getName(); }
}
