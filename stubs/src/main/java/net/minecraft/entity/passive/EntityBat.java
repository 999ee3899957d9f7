// Stand-in for Minecraft 1.12.2's net.minecraft.entity.passive.EntityBat: the vanilla mob, with no behaviour of its own here.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityBat extends EntityLiving {
    public EntityBat(World world) { super(world); }
}
