// Stand-in for Minecraft 1.12.2's net.minecraft.potion.Potion: a status effect kind.
package net.minecraft.potion;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    /**
     * Both arguments are ignored here, while Minecraft stores them.
     */
    protected Potion(boolean isBadEffect, int liquidColor) {
    }

    @Nullable
    public static Potion func_180142_b(String location) { return ForgeRegistries.POTIONS.getValue(new ResourceLocation(location)); }

    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
