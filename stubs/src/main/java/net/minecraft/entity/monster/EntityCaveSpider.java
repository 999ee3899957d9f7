// Stand-in for Minecraft 1.12.2's net.minecraft.entity.monster.EntityCaveSpider: the vanilla mob, with no behaviour of its own here.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityCaveSpider extends EntitySpider {
    public EntityCaveSpider(World world) { super(world); }
}
