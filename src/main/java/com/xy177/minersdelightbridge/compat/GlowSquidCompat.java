/*
 * Recognises glow squid entities from three provider namespaces. isGlowSquid tests a live entity
 * through its registry id, and firstRegistered scans the entity registry for a match. Both rely on
 * the private id check: the namespace must be listed in PROVIDERS, and either the id path is
 * "glow_squid" or the entity class's simple name is EntityGlowSquid.
 */
package com.xy177.minersdelightbridge.compat;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public final class GlowSquidCompat {
    private static final List<String> PROVIDERS = Arrays.asList("farmers_future_delight", "oe", "brewinandchewinlegacy");

    private GlowSquidCompat() { }

    public static boolean isGlowSquid(EntityLivingBase entity) {
        ResourceLocation id = EntityList.func_191301_a(entity);
        return id != null && isGlowSquid(id);
    }

    /**
     * The outer loop runs over providers, so list order sets priority: a match under
     * farmers_future_delight wins over one under oe. Returns null when no provider has one
     * registered.
     */
    public static ResourceLocation firstRegistered() {
        for (String provider : PROVIDERS) {
            for (ResourceLocation id : EntityList.func_180124_b()) {
                if (provider.equals(id.func_110624_b()) && isGlowSquid(id)) return id;
            }
        }
        return null;
    }

    private static boolean isGlowSquid(ResourceLocation id) {
        if (!PROVIDERS.contains(id.func_110624_b())) return false;
        Class<?> entityClass = EntityList.getClass(id);
        // && binds tighter than ||, so the path match alone is enough. The class name is checked
        // only when the path differs, and an unknown class gives false.
        return "glow_squid".equals(id.func_110623_a()) || entityClass != null && "EntityGlowSquid".equals(entityClass.getSimpleName());
    }
}
