// Stand-in for Farmer's Delight Legacy's feast block: a placed meal handing out one serving per use with the right container.
package com.wdcftgg.farmersdelightlegacy.common.block;

import com.wdcftgg.farmersdelightlegacy.common.registry.ModSounds;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BlockFeast extends Block {
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    // The servings of the feast being built: the Block constructor asks for the property before the fields are set.
    private static int constructing;

    private final int servings;
    private final String servingItemId;
    private final String containerItemId;
    private final boolean hasLeftovers;
    private PropertyInteger servingsProperty;

    public BlockFeast(int servings, String servingItemId, String containerItemId, boolean hasLeftovers) {
        super(material(servings));
        this.servings = servings;
        this.servingItemId = servingItemId;
        this.containerItemId = containerItemId;
        this.hasLeftovers = hasLeftovers;
        this.func_149711_c(0.5F);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH)
                .func_177226_a(getServingsProperty(), servings));
    }

    private static Material material(int servings) {
        constructing = servings;
        return Material.field_151568_F;
    }

    public PropertyInteger getServingsProperty() {
        if (servingsProperty == null) servingsProperty = PropertyInteger.func_177719_a("servings", 0, constructing);
        return servingsProperty;
    }

    protected ItemStack getServingStackForServings(int servings) {
        return servings > 0 ? stack(servingItemId) : ItemStack.field_190927_a;
    }

    protected ItemStack getServingContainer() {
        return stack(containerItemId);
    }

    private static ItemStack stack(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        return item == null ? ItemStack.field_190927_a : new ItemStack(item);
    }

    /** One serving per use with the container (kept in creative); leftovers at 0 are cleared by the next use. */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                 EnumFacing facing, float hitX, float hitY, float hitZ) {
        int left = state.func_177229_b(getServingsProperty());
        ItemStack held = player.func_184586_b(hand);
        ItemStack container = getServingContainer();
        ItemStack serving = getServingStackForServings(left);
        if (world.field_72995_K) {
            return true;
        } else if (left <= 0) {
            world.func_175655_b(pos, true);
        } else if (!container.func_190926_b() && !ItemStack.func_179545_c(held, container)) {
            String key = "farmersdelight.block.feast.use_container";
            player.func_146105_b(new TextComponentTranslation(key, container.func_82833_r()), true);
        } else if (!serving.func_190926_b()) {
            if (!player.field_71075_bZ.field_75098_d) held.func_190918_g(1);
            if (!player.field_71071_by.func_70441_a(serving)) player.func_71019_a(serving, false);
            if (left > 1 || hasLeftovers) world.func_180501_a(pos, state.func_177226_a(getServingsProperty(), left - 1), 3);
            else world.func_175698_g(pos);
            world.func_184133_a(null, pos, ModSounds.foodTakePortion, SoundCategory.BLOCKS, 1.0F, 1.0F);
        }
        return true;
    }

    /** A full feast drops itself; eaten down to its leftovers, it drops the container. */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        int left = state.func_177229_b(getServingsProperty());
        if (left == servings || left == 0) drops.add(left == 0 ? getServingContainer() : new ItemStack(this));
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
                                     int meta, EntityLivingBase placer) {
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{FACING, getServingsProperty()});
    }

    // Meta keeps the servings left; the facing read back from meta is north.
    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(getServingsProperty(), Math.min(meta, servings));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(getServingsProperty());
    }
}
