// Stand-in for Minecraft 1.12.2's net.minecraft.potion.Potion: a status effect kind.
package net.minecraft.potion;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private final boolean isBadEffect;
    private final int liquidColor;

    protected Potion(boolean isBadEffect, int liquidColor) {
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
    }

    @Nullable
    public static Potion func_180142_b(String location) { return ForgeRegistries.POTIONS.getValue(new ResourceLocation(location)); }

    public boolean func_76398_f() { return isBadEffect; }
    public int func_76401_j() { return liquidColor; }

    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
