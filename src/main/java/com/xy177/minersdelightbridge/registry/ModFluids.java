/*
 * Makes sure a fluid named milk exists in the Forge fluid registry. It registers one with water
 * textures only if no fluid by that name is present yet, and callers can then fetch it by name.
 */
package com.xy177.minersdelightbridge.registry;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public final class ModFluids {
    private static final ResourceLocation WATER_STILL = new ResourceLocation("minecraft", "blocks/water_still");
    private static final ResourceLocation WATER_FLOW = new ResourceLocation("minecraft", "blocks/water_flow");

    private ModFluids() {
    }

    public static void ensureMilkFluid() {
        if (getMilkFluid() != null) {
            return;
        }

        // Density and viscosity are set above the Forge defaults of 1000, and the colour is opaque
        // white in ARGB.
        Fluid fluid = new Fluid("milk", WATER_STILL, WATER_FLOW)
                .setUnlocalizedName("milk")
                .setColor(0xFFFFFFFF)
                .setDensity(1030)
                .setViscosity(1200)
                .setFillSound(SoundEvents.field_187630_M)
                .setEmptySound(SoundEvents.field_187624_K);
        FluidRegistry.registerFluid(fluid);
    }

    public static Fluid getMilkFluid() {
        // Returns null while no milk fluid has been registered.
        return FluidRegistry.getFluid("milk");
    }
}
