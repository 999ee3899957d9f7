// Stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntityFlowerPot: the plant a flower pot holds.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class TileEntityFlowerPot extends TileEntity {
    private ItemStack flower = ItemStack.field_190927_a;

    public ItemStack func_184403_b() { return flower; }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        // Saves the stack under Flower, while Minecraft saves Item and Data.
        compound.func_74782_a("Flower", flower.func_77955_b(new NBTTagCompound()));
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.flower = new ItemStack(compound.func_74775_l("Flower"));
    }
}
