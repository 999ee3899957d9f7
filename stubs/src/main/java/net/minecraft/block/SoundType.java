// Stand-in for Minecraft 1.12.2's net.minecraft.block.SoundType: a block's sound set.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185848_a = new SoundType("wood");
    public static final SoundType field_185850_c = new SoundType("plant");
    public static final SoundType field_185851_d = new SoundType("stone");

    private final String name;

    /**
     * The game's constructor takes volume, pitch and sound events, not a name.
     */
    public SoundType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
