// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.Fluid: a named fluid with its properties.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class Fluid {
    protected final String fluidName;
    protected String unlocalizedName;
    protected final ResourceLocation still;
    protected final ResourceLocation flowing;
    protected int color = 0xFFFFFFFF;
    protected int density = 1000;
    protected int viscosity = 1000;
    protected SoundEvent fillSound;
    protected SoundEvent emptySound;
    protected Block block;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
        this.unlocalizedName = fluidName;
        this.still = still;
        this.flowing = flowing;
    }

    public Fluid setUnlocalizedName(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    public Fluid setColor(int color) {
        this.color = color;
        return this;
    }

    public Fluid setDensity(int density) {
        this.density = density;
        return this;
    }

    public Fluid setViscosity(int viscosity) {
        this.viscosity = viscosity;
        return this;
    }

    public Fluid setFillSound(SoundEvent fillSound) {
        this.fillSound = fillSound;
        return this;
    }

    public Fluid setEmptySound(SoundEvent emptySound) {
        this.emptySound = emptySound;
        return this;
    }

    public Fluid setBlock(Block block) {
        // Unlike Forge, which keeps the first block and warns when a different one is set later,
        // this always replaces it.
        this.block = block;
        return this;
    }

    public final String getName() { return fluidName; }
    public String getUnlocalizedName() { return "fluid." + unlocalizedName; }
    public String getLocalizedName(FluidStack stack) { return I18n.func_135052_a(getUnlocalizedName()); }
    @Nullable public Block getBlock() { return block; }
    public boolean canBePlacedInWorld() { return block != null; }
}
