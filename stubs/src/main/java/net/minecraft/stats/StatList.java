// Stand-in for Minecraft 1.12.2's net.minecraft.stats.StatList: the per-item use statistics.
package net.minecraft.stats;

import javax.annotation.Nullable;

import net.minecraft.item.Item;

public class StatList {
    /**
     * Never null here, unlike Minecraft.
     */
    @Nullable
    public static StatBase func_188057_b(Item item) { return new StatBase("stat.useItem." + item.getRegistryName()); }
}
