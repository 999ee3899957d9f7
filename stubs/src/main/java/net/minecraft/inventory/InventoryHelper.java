// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.InventoryHelper: spilling items into the world.
package net.minecraft.inventory;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {

    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        if (stack.func_190926_b()) return;
        // The whole stack becomes one entity at the exact point, whereas the game scatters it in
        // small random lumps with motion.
        world.func_72838_d(new EntityItem(world, x, y, z, stack.func_77946_l()));
        stack.func_190920_e(0);
    }
}
