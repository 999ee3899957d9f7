// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.FluidRegistry: fluids by name, water included.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;

public class FluidRegistry {
    private static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();

    public static final Fluid WATER = new Fluid("water", new ResourceLocation("blocks/water_still"), new ResourceLocation("blocks/water_flow"))
            .setBlock(Blocks.field_150355_j).setUnlocalizedName(Blocks.field_150355_j.func_149739_a());

    static {
        // Only water is registered; Forge also registers lava.
        registerFluid(WATER);
    }

    /** False when a fluid of that name is already registered. */
    public static boolean registerFluid(Fluid fluid) {
        if (fluids.containsKey(fluid.getName())) return false;
        fluids.put(fluid.getName(), fluid);
        return true;
    }

    @Nullable
    public static Fluid getFluid(String fluidName) { return fluids.get(fluidName); }
}
