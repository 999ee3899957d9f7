/*
 * Lays out the copper pot's slots and keeps two tile values in step with listeners. The
 * constructor adds the pot slots first and the 36 player slots after them, so list positions match
 * the constants. func_82846_b moves shift-clicked stacks between those two ranges. On the output
 * path it passes only the moved count to the output slot's hook that awards experience.
 * func_75132_a and func_75142_b send ids 0 and 1 out, and func_75137_b writes received values back
 * into the tile entity.
 */
package com.xy177.minersdelightbridge.gui;

import com.xy177.minersdelightbridge.tile.CopperPotTileEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Container slot order is inputs 0-3, then tile slots 6, 7 and 8 at list positions 4, 5 and 6,
 * then the player inventory from 7 to 42. The constants below are list positions.
 */
public final class CopperPotContainer extends Container {
    /**
     * Also the first player position, so the range from 7 to the list size of 43 covers exactly
     * the 27 main and 9 hotbar slots.
     */
    private static final int TILE_SLOT_COUNT = 7;
    private static final int CONTAINER_SLOT_INDEX = 5;
    private static final int OUTPUT_SLOT_INDEX = 6;

    private final CopperPotTileEntity tileEntity;
    /**
     * Values from the last func_75142_b pass, used so that ids 0 and 1 are resent only when they
     * change.
     */
    private int lastCookTime;
    private int lastCookTimeTotal;

    public CopperPotContainer(InventoryPlayer playerInventory, CopperPotTileEntity tileEntity) {
        this.tileEntity = tileEntity;

        int slotIndex = 0;

        //铜锅内输入四个物品槽位，用于接收食材
        for (int row = 0; row < 2; ++row) {
            for (int col = 0; col < 2; ++col) {
                // Tile slots 0-3 take list positions 0-3 in a 2x2 grid.
                this.func_75146_a(new Slot(tileEntity, slotIndex++, 40 + col * 18, 18 + row * 18));
            }
        }

        //合成输出槽
        this.func_75146_a(new Slot(tileEntity, CopperPotTileEntity.MEAL_DISPLAY_SLOT, 115, 28) {
            public boolean func_75214_a(ItemStack stack) {
                return false;
            }

            //不让手动拿取
            public boolean func_82869_a(EntityPlayer playerIn) {
                return false;
            }
        });

        //合成容器槽，放碗之类的
        this.func_75146_a(new Slot(tileEntity, CopperPotTileEntity.CONTAINER_SLOT, 83, 56) {
            public boolean func_75214_a(ItemStack stack) {
                return tileEntity.isServingContainer(stack);
            }
        });

        //结果输出槽
        this.func_75146_a(new Slot(tileEntity, CopperPotTileEntity.OUTPUT_SLOT, 115, 56) {
            public boolean func_75214_a(ItemStack stack) {
                return false;
            }

            @Override
            public ItemStack func_190901_a(EntityPlayer playerIn, ItemStack stack) {
                // Awards experience from the count passed in, before the parent handling runs.
                tileEntity.awardExperience(playerIn, stack.func_190916_E());
                return super.func_190901_a(playerIn, stack);
            }
        });

        //玩家主物品栏槽
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Index col + row * 9 + 9 starts past the hotbar: row 0 col 0 is index 9 and row 2
                // col 8 is index 35.
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }


        //玩家热键栏槽
        for (int col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    public boolean func_75145_c(EntityPlayer playerIn) {
        return this.tileEntity.func_70300_a(playerIn);
    }

    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack result = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {
            ItemStack slotStack = slot.func_75211_c();
            result = slotStack.func_77946_l();

            // Tested first because position 6 is also below TILE_SLOT_COUNT and would otherwise
            // skip the experience award.
            if (index == OUTPUT_SLOT_INDEX) {
                //shift+点击合成输出槽时，优先放进玩家物品栏，而不是继续放回铜锅内部。
                if (!this.func_75135_a(slotStack, TILE_SLOT_COUNT, this.field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }

                // These run only after the merge has succeeded, so nothing is counted for a stack
                // that stayed put; the take is handed the part that moved.
                slot.func_75220_a(slotStack, result);
                ItemStack taken = result.func_77946_l();
                // Taken is the copy's count minus what is left: 8 in the output with 5 fitting
                // leaves 3, so 5 are taken.
                taken.func_190920_e(result.func_190916_E() - slotStack.func_190916_E());
                slot.func_190901_a(playerIn, taken);
            } else if (index < TILE_SLOT_COUNT) {
                //铜锅内槽位里的材料和容器也一起塞回玩家。
                if (!this.func_75135_a(slotStack, TILE_SLOT_COUNT, this.field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }
            } else {
                //玩家物品栏里的物品：容器优先放进容器槽，其余放进输入槽
                boolean moved = false;
                if (this.tileEntity.isServingContainer(slotStack)) {
                    // With |= a later success still counts, so a serving container that does not
                    // fit the container slot is still offered to the inputs.
                    moved |= this.func_75135_a(slotStack, CONTAINER_SLOT_INDEX, CONTAINER_SLOT_INDEX + 1, false);
                }

                if (!slotStack.func_190926_b()) {
                    moved |= this.func_75135_a(slotStack, 0, CopperPotTileEntity.INPUT_SLOT_COUNT, false);
                }

                if (!moved) {
                    return ItemStack.field_190927_a;
                }
            }

            // An emptied stack is replaced by the shared empty stack.
            if (slotStack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
        }

        return result;
    }

    @Override
    public void func_75132_a(IContainerListener listener) {
        super.func_75132_a(listener);
        // A new listener gets both values at once instead of waiting for a change.
        listener.func_71112_a(this, 0, tileEntity.func_174887_a_(0));
        listener.func_71112_a(this, 1, tileEntity.func_174887_a_(1));
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();

        for (IContainerListener listener : this.field_75149_d) {
            if (this.lastCookTime != this.tileEntity.func_174887_a_(0)) {
                listener.func_71112_a(this, 0, this.tileEntity.func_174887_a_(0));
            }

            if (this.lastCookTimeTotal != this.tileEntity.func_174887_a_(1)) {
                listener.func_71112_a(this, 1, this.tileEntity.func_174887_a_(1));
            }
        }

        // Cached only after all listeners are served; updating inside the loop would hide the
        // change from every listener after the first.
        this.lastCookTime = this.tileEntity.func_174887_a_(0);
        this.lastCookTimeTotal = this.tileEntity.func_174887_a_(1);
    }

    public void func_75137_b(int id, int data) {
        this.tileEntity.func_174885_b(id, data);
    }
}
