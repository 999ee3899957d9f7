// Stand-in for Minecraft 1.12.2's net.minecraft.init.Items: the vanilla items the project and its stand-ins name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSeedFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.entity.EntityLivingBase;

public class Items {
    public static final Item field_190931_a = item("air", new Item());
    public static final Item field_151054_z = item("bowl", new Item());
    public static final Item field_151009_A = item("mushroom_stew", soup(6));
    public static final Item field_185165_cW = item("beetroot_soup", soup(6));
    public static final Item field_179560_bq = item("rabbit_stew", soup(10));
    public static final Item field_151083_be = item("cooked_beef", new ItemFood(8, 0.8F, true));
    public static final Item field_151014_N = item("wheat_seeds", new Item());
    public static final Item field_151015_O = item("wheat", new Item());
    public static final Item field_151025_P = item("bread", new ItemFood(5, 0.6F, false));
    public static final Item field_151055_y = item("stick", new Item());
    public static final Item field_151007_F = item("string", new Item());
    public static final Item field_151168_bH = item("baked_potato", new ItemFood(5, 0.6F, false));
    /**
     * Minecraft plants carrot crops with this; the crop block here is air.
     */
    public static final Item field_151172_bF = item("carrot", new ItemSeedFood(3, 0.6F, Blocks.field_150350_a, Blocks.field_150458_ak));
    public static final Item field_151038_n = item("wooden_shovel", new Item().func_77625_d(1));
    public static final Item field_151133_ar = item("bucket", new Item().func_77625_d(16));
    /**
     * A plain Item here, without the bucket class that places water in Minecraft.
     */
    public static final Item field_151131_as = item("water_bucket", new Item().func_77625_d(1).func_77642_a(field_151133_ar));
    public static final Item field_151069_bo = item("glass_bottle", new Item());
    /**
     * Shears and the pickaxe lack their own item classes and durability here, unlike Minecraft.
     */
    public static final Item field_151097_aZ = item("shears", new Item().func_77625_d(1));
    public static final Item field_151100_aR = item("dye", new Item());
    public static final Item field_151044_h = item("coal", new Item());
    public static final Item field_151035_b = item("iron_pickaxe", new Item().func_77625_d(1));
    public static final Item field_151162_bE = item("flower_pot", new ItemBlock(Blocks.field_150457_bL));
    public static final Item BROWN_MUSHROOM = item("brown_mushroom", new ItemBlock(Blocks.field_150338_P));
    public static final Item RED_MUSHROOM = item("red_mushroom", new ItemBlock(Blocks.field_150337_Q));
    public static final Item WEB = item("web", new ItemBlock(Blocks.field_150321_G));

    private static Item item(String name, Item item) {
        return item.setRegistryName("minecraft", name).func_77655_b(name);
    }

    /** A bowl soup: eating it leaves the bowl. */
    private static Item soup(int amount) {
        return new ItemFood(amount, 0.6F, false) {
            @Override
            public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
                super.func_77654_b(stack, world, entity);
                return new ItemStack(field_151054_z);
            }
        }.func_77625_d(1);
    }
}
