// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockCrops: an eight-stage crop on farmland.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Vanilla crops also implement IGrowable for bone meal; this stub doesn't.
 */
public class BlockCrops extends BlockBush {
    public static final PropertyInteger field_176488_a = PropertyInteger.func_177719_a("age", 0, 7);

    public BlockCrops() {
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(this.func_185524_e(), 0));
        // Vanilla also sets the plant sound; this stub keeps Block's default.
        this.func_149711_c(0.0F);
    }

    @Override
    protected boolean func_185514_i(IBlockState state) { return state.func_177230_c() == Blocks.field_150458_ak; }

    protected PropertyInteger func_185524_e() { return field_176488_a; }
    public int func_185526_g() { return 7; }
    protected int func_185527_x(IBlockState state) { return state.func_177229_b(this.func_185524_e()); }
    public IBlockState func_185528_e(int age) { return this.func_176223_P().func_177226_a(this.func_185524_e(), age); }
    public boolean func_185525_y(IBlockState state) { return func_185527_x(state) >= func_185526_g(); }

    protected Item func_149866_i() { return Items.field_151014_N; }
    protected Item func_149865_P() { return Items.field_151015_O; }

    /** Grows one stage now and then, as a random tick does. */
    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        super.func_180650_b(world, pos, state, rand);
        if (world.func_180495_p(pos).func_177230_c() != this) return;
        int age = func_185527_x(state);
        // Vanilla needs light 9 or more, weighs the odds by nearby farmland and fires Forge growth
        // events; here the chance is a flat 1 in 13.
        if (age < func_185526_g() && rand.nextInt(13) == 0) {
            world.func_180501_a(pos, func_185528_e(age + 1), 2);
        }
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return func_185525_y(state) ? func_149865_P() : func_149866_i();
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        super.getDrops(drops, world, pos, state, 0);
        int age = func_185527_x(state);
        Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
        if (age >= func_185526_g()) {
            for (int i = 0; i < 3 + fortune; i++) {
                if (rand.nextInt(2 * func_185526_g()) <= age) drops.add(new ItemStack(func_149866_i()));
            }
        }
    }

    @Override
    public IBlockState func_176203_a(int meta) { return func_185528_e(meta); }

    @Override
    public int func_176201_c(IBlockState state) { return func_185527_x(state); }

    @Override
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176488_a}); }
}
