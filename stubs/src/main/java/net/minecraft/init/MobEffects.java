// Stand-in for Minecraft 1.12.2's net.minecraft.init.MobEffects: the vanilla effects the project names.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion field_76436_u = effect("poison", true, 5149489);
    public static final Potion field_76431_k = effect("nausea", true, 5578058);
    public static final Potion field_76440_q = effect("blindness", true, 2039587);
    public static final Potion field_188423_x = effect("glowing", false, 9740385);

    private static Potion effect(String name, boolean bad, int color) {
        return new Potion(bad, color) { }.setRegistryName("minecraft", name);
    }
}
