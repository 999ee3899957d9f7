// Stand-in for Farmer's Delight Legacy's effects: nourishment and comfort, filled by FarmersDelightLegacy.registerContent.
package com.wdcftgg.farmersdelightlegacy.common.registry;

import net.minecraft.potion.Potion;

public final class ModPotions {
    public static Potion NOURISHMENT;
    public static Potion COMFORT;

    private ModPotions() {
    }

    /** A beneficial Farmer's Delight effect. */
    public static final class FarmersDelightPotion extends Potion {
        public FarmersDelightPotion(int liquidColor) {
            super(false, liquidColor);
        }
    }
}
