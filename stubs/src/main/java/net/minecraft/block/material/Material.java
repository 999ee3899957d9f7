// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.Material: what a block is made of.
package net.minecraft.block.material;

public class Material {
    /**
     * Air reports liquid here, whereas the game's air material is replaceable but not liquid.
     */
    public static final Material field_151579_a = new Material(false, true, true);
    public static final Material field_151577_b = new Material(true, false, false);
    public static final Material field_151578_c = new Material(true, false, false);
    public static final Material field_151575_d = new Material(true, false, false);
    public static final Material field_151576_e = new Material(true, false, false);
    public static final Material field_151573_f = new Material(true, false, false);
    public static final Material field_151586_h = new Material(false, true, true);
    public static final Material field_151587_i = new Material(false, true, true);
    public static final Material field_151585_k = new Material(false, false, false);
    public static final Material field_151581_o = new Material(false, true, false);
    public static final Material field_151569_G = new Material(false, false, false);
    public static final Material field_151568_F = new Material(true, false, false);
    public static final Material field_151594_q = new Material(false, false, false);

    private final boolean replaceable;
    private final boolean liquid;

    /**
     * The solid argument is ignored, whereas the game's constructor takes a map colour.
     */
    public Material(boolean solid, boolean replaceable, boolean liquid) {
        this.replaceable = replaceable;
        this.liquid = liquid;
    }

    public boolean func_76222_j() { return replaceable; }
    public boolean func_76224_d() { return liquid; }
}
