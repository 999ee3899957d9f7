// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.RandomValueRange: a min..max range.
package net.minecraft.world.storage.loot;

import java.util.Random;

public class RandomValueRange {
    private final float min;
    private final float max;

    public RandomValueRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public int func_186511_a(Random rand) {
        int low = (int) Math.floor(min);
        int high = (int) Math.floor(max);
        return low >= high ? low : low + rand.nextInt(high - low + 1);
    }
}
