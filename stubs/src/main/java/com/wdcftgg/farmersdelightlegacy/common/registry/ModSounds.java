// Stand-in for Farmer's Delight Legacy's sounds: the sound of taking a portion of food.
package com.wdcftgg.farmersdelightlegacy.common.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public final class ModSounds {
    public static final SoundEvent foodTakePortion =
            new SoundEvent(new ResourceLocation("farmersdelight", "block.food.take_portion"));
}
