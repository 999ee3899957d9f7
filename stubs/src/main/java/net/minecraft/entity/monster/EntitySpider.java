// Stand-in for Minecraft 1.12.2's net.minecraft.entity.monster.EntitySpider: the vanilla mob, with no behaviour of its own here.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntitySpider extends EntityLiving {
    public EntitySpider(World world) { super(world); }
}
