// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.ItemFishedEvent: what a fishing rod pulls in.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ItemFishedEvent extends Event {
    private final EntityPlayer angler;
    private final NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
    private final int rodDamage;

    /**
     * Unlike Forge, it takes the player, not the hook, and hides rod damage.
     */
    public ItemFishedEvent(List<ItemStack> stacks, int rodDamage, EntityPlayer angler) {
        this.stacks.addAll(stacks);
        this.rodDamage = rodDamage;
        this.angler = angler;
    }

    @Override public boolean isCancelable() { return true; }

    public EntityPlayer getEntityPlayer() { return angler; }
    public NonNullList<ItemStack> getDrops() { return stacks; }
}
