// Stand-in for Minecraft 1.12.2's net.minecraft.util.DamageSource: what caused damage, and who.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class DamageSource {
    public final String field_76373_n;
    private final Entity trueSource;

    public DamageSource(String type) { this(type, null); }

    /**
     * Minecraft's base class takes no source; only its subclasses add one.
     */
    public DamageSource(String type, @Nullable Entity trueSource) {
        this.field_76373_n = type;
        this.trueSource = trueSource;
    }

    @Nullable
    public Entity func_76346_g() { return trueSource; }
}
