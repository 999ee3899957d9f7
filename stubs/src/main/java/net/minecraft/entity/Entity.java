// Stand-in for Minecraft 1.12.2's net.minecraft.entity.Entity: a thing in the world with a position and motion.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70128_L;
    protected Random field_70146_Z = new Random();
    private int fire;

    public Entity(World world) { this.field_70170_p = world; }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    /**
     * Skips Minecraft's fire-protection shortening for living entities.
     */
    public void func_70015_d(int seconds) { this.fire = Math.max(fire, seconds * 20); }
    public boolean func_70027_ad() { return fire > 0; }
    public void func_70106_y() { this.field_70128_L = true; }
    /**
     * Minecraft returns 0.85 times the height, not a fixed 0.85.
     */
    public float func_70047_e() { return 0.85F; }

    public void func_184185_a(net.minecraft.util.SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, net.minecraft.util.SoundCategory.NEUTRAL, volume, pitch);
    }
}
