// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerInteractEvent: a player's clicks.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
    private final EntityPlayer player;
    private final EnumHand hand;
    private final BlockPos pos;
    /**
     * Unlike Forge, face has no getter.
     */
    private final EnumFacing face;
    private EnumActionResult cancellationResult = EnumActionResult.PASS;

    protected PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
        this.face = face;
    }

    public EntityPlayer getEntityPlayer() { return player; }
    public EnumHand getHand() { return hand; }
    public BlockPos getPos() { return pos; }
    public World getWorld() { return player.field_70170_p; }
    public EnumActionResult getCancellationResult() { return cancellationResult; }
    public void setCancellationResult(EnumActionResult result) { this.cancellationResult = result; }

    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * Unlike Forge, there is no hit vector and no use-block or use-item result to set.
         */
        public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) { super(player, hand, pos, face); }

        @Override public boolean isCancelable() { return true; }
    }
}
