// Stand-in for Farmer's Delight Legacy's hunting drop output: a stack with its drop chance and per-looting-level bonus.
package com.wdcftgg.farmersdelightlegacy.api.recipe.knife;

import net.minecraft.item.ItemStack;

public final class HuntingDropOutput {
    private final ItemStack stack;
    private final float chance;
    private final float lootingBonus;

    private HuntingDropOutput(ItemStack stack, float chance, float lootingBonus) {
        this.stack = stack.func_77946_l();
        this.chance = chance;
        this.lootingBonus = lootingBonus;
    }

    public static HuntingDropOutput of(ItemStack stack, float chance, float lootingBonus) {
        return new HuntingDropOutput(stack, chance, lootingBonus);
    }

    public ItemStack getStack() { return stack.func_77946_l(); }
    public float getChance() { return chance; }
    public float getLootingBonus() { return lootingBonus; }
}
