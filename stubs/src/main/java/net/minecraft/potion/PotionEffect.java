// Stand-in for Minecraft 1.12.2's net.minecraft.potion.PotionEffect: an effect with duration and amplifier.
package net.minecraft.potion;

public class PotionEffect {
    private final Potion potion;
    private final int duration;
    private final int amplifier;

    public PotionEffect(Potion potion) { this(potion, 0, 0); }
    public PotionEffect(Potion potion, int duration) { this(potion, duration, 0); }

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffect(PotionEffect other) { this(other.potion, other.duration, other.amplifier); }

    public Potion func_188419_a() { return potion; }
    public int func_76459_b() { return duration; }
    public int func_76458_c() { return amplifier; }

    /**
     * Always shows the multiplier, while Minecraft leaves it out at amplifier 0.
     */
    @Override public String toString() { return potion + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
