// Stand-in for Farmer's Delight Legacy's knife: a single-stack tool, and the check for what counts as a knife.
package com.wdcftgg.farmersdelightlegacy.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class ItemKnife extends Item {
    public ItemKnife() {
        this.func_77625_d(1);
    }

    /** True for Farmer's Delight knives and for any item under the ore name {@code toolKnife}. */
    public static boolean isKnife(ItemStack stack) {
        for (int id : OreDictionary.getOreIDs(stack)) {
            if (id == OreDictionary.getOreID("toolKnife")) {
                return true;
            }
        }
        return stack.func_77973_b() instanceof ItemKnife;
    }
}
