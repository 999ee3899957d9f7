// Stand-in for Minecraft 1.12.2's net.minecraft.init.SoundEvents: the vanilla sounds the project plays.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187614_cJ = sound("block.lever.click");
    public static final SoundEvent field_187624_K = sound("item.bucket.empty");
    public static final SoundEvent field_187630_M = sound("item.bucket.fill");
    public static final SoundEvent field_187564_an = sound("entity.cow.milk");

    private static SoundEvent sound(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
