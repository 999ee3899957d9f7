// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityList: entity ids and classes.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.util.ResourceLocation;

public class EntityList {
    /**
     * This stub registers only six vanilla mobs, so func_191301_a gives null for other vanilla
     * entities, which Minecraft registers.
     */
    private static final Map<ResourceLocation, Class<? extends Entity>> REGISTRY = new LinkedHashMap<ResourceLocation, Class<? extends Entity>>();

    static {
        register(new ResourceLocation("minecraft", "cow"), EntityCow.class);
        register(new ResourceLocation("minecraft", "bat"), EntityBat.class);
        register(new ResourceLocation("minecraft", "squid"), EntitySquid.class);
        register(new ResourceLocation("minecraft", "spider"), EntitySpider.class);
        register(new ResourceLocation("minecraft", "cave_spider"), EntityCaveSpider.class);
        register(new ResourceLocation("minecraft", "silverfish"), EntitySilverfish.class);
    }

    /** Adds an entity id, as Forge's entity registry does for a mod's entity. */
    public static void register(ResourceLocation id, Class<? extends Entity> clazz) {
        if (REGISTRY.containsKey(id)) throw new IllegalArgumentException("Duplicate entity id: " + id);
        REGISTRY.put(id, clazz);
    }

    @Nullable
    public static ResourceLocation func_191301_a(Entity entity) {
        for (Map.Entry<ResourceLocation, Class<? extends Entity>> entry : REGISTRY.entrySet()) {
            if (entry.getValue() == entity.getClass()) return entry.getKey();
        }
        return null;
    }

    @Nullable
    public static Class<? extends Entity> getClass(ResourceLocation id) { return REGISTRY.get(id); }

    public static Set<ResourceLocation> func_180124_b() { return REGISTRY.keySet(); }
}
