// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.living.LivingDropsEvent: a dying entity's drops.
package net.minecraftforge.event.entity.living;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingDropsEvent extends Event {
    private final EntityLivingBase entity;
    private final DamageSource source;
    private final List<EntityItem> drops;
    private final int lootingLevel;
    /**
     * Unlike Forge, recentlyHit has no getter, so listeners cannot read it.
     */
    private final boolean recentlyHit;

    public LivingDropsEvent(EntityLivingBase entity, DamageSource source, List<EntityItem> drops, int lootingLevel, boolean recentlyHit) {
        this.entity = entity;
        this.source = source;
        this.drops = drops;
        this.lootingLevel = lootingLevel;
        this.recentlyHit = recentlyHit;
    }

    @Override public boolean isCancelable() { return true; }

    public EntityLivingBase getEntityLiving() { return entity; }
    public DamageSource getSource() { return source; }
    public List<EntityItem> getDrops() { return drops; }
    public int getLootingLevel() { return lootingLevel; }
}
