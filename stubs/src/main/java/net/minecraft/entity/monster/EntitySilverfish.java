// Stand-in for Minecraft 1.12.2's net.minecraft.entity.monster.EntitySilverfish: the vanilla mob, with no behaviour of its own here.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntitySilverfish extends EntityLiving {
    public EntitySilverfish(World world) { super(world); }
}
