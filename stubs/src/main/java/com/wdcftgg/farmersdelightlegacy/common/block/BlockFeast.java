// Stand-in for Farmer's Delight Legacy's feast block: a placed meal handing out one serving per use with the right container.
package com.wdcftgg.farmersdelightlegacy.common.block;

import com.wdcftgg.farmersdelightlegacy.common.registry.ModSounds;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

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

    /** One shared servings property per maximum, so feasts of the same size share one. */
    private static final Map<Integer, PropertyInteger> SERVINGS_PROPERTIES = new HashMap<Integer, PropertyInteger>();
    /** The serving count of the feast under construction, read while the Block constructor builds the states. */
    private static final ThreadLocal<Integer> CONSTRUCTING_SERVINGS = new ThreadLocal<Integer>();

    private final int servings;
    private final String servingItemId;
    private final String containerItemId;
    private final boolean hasLeftovers;
    private PropertyInteger servingsProperty;

    public BlockFeast(int servings, String servingItemId, String containerItemId, boolean hasLeftovers) {
        super(materialFor(servings));
        CONSTRUCTING_SERVINGS.remove();
        this.servings = servings;
        this.servingItemId = servingItemId;
        this.containerItemId = containerItemId;
        this.hasLeftovers = hasLeftovers;
        this.func_149711_c(0.5F);
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(FACING, EnumFacing.NORTH)
                .func_177226_a(getServingsProperty(), getMaxServings()));
    }

    // Runs before the Block constructor, which builds the states through getServingsProperty.
    private static Material materialFor(int servings) {
        CONSTRUCTING_SERVINGS.set(Math.max(1, servings));
        return Material.field_151568_F;
    }

    /** The servings property, 0 up to this feast's servings. */
    public PropertyInteger getServingsProperty() {
        if (servingsProperty == null) {
            Integer max = CONSTRUCTING_SERVINGS.get();
            servingsProperty = propertyFor(max != null ? max : Math.max(1, servings));
        }
        return servingsProperty;
    }

    private static PropertyInteger propertyFor(int max) {
        synchronized (SERVINGS_PROPERTIES) {
            PropertyInteger property = SERVINGS_PROPERTIES.get(max);
            if (property == null) {
                property = PropertyInteger.func_177719_a("servings", 0, max);
                SERVINGS_PROPERTIES.put(max, property);
            }
            return property;
        }
    }

    /** The highest serving count the state can hold, at most the servings this feast was made with. */
    private int getMaxServings() {
        int max = 0;
        for (Integer value : getServingsProperty().func_177700_c()) {
            max = Math.max(max, value);
        }
        return Math.min(max, Math.max(1, servings));
    }

    /** The item handed out while {@code servings} are left; empty when none are. */
    protected ItemStack getServingStackForServings(int servings) {
        Item item = lookUpItem(servingItemId);
        return item != null && servings > 0 ? new ItemStack(item) : ItemStack.field_190927_a;
    }

    /** The container a serving is taken with. */
    protected ItemStack getServingContainer() {
        Item item = lookUpItem(containerItemId);
        return item == null ? ItemStack.field_190927_a : new ItemStack(item);
    }

    @Nullable
    private static Item lookUpItem(@Nullable String id) {
        if (id == null || id.indexOf(':') <= 0) {
            return null;
        }
        ResourceLocation key = new ResourceLocation(id);
        return ForgeRegistries.ITEMS.containsKey(key) ? ForgeRegistries.ITEMS.getValue(key) : null;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                 EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) {
            return true;
        }
        int left = state.func_177229_b(getServingsProperty());
        if (left <= 0) {
            // Only the leftovers are left: a click clears the plate away.
            world.func_175655_b(pos, true);
            return true;
        }
        ItemStack held = player.func_184586_b(hand);
        ItemStack container = getServingContainer();
        if (!container.func_190926_b() && (held.func_190926_b() || !ItemStack.func_179545_c(held, container))) {
            player.func_146105_b(new TextComponentTranslation("farmersdelight.block.feast.use_container",
                    container.func_82833_r()), true);
            return true;
        }
        ItemStack serving = getServingStackForServings(left);
        if (serving.func_190926_b()) {
            return true;
        }
        if (!container.func_190926_b() && !player.field_71075_bZ.field_75098_d) {
            held.func_190918_g(1);
        }
        if (!player.field_71071_by.func_70441_a(serving)) {
            player.func_71019_a(serving, false);
        }
        if (left - 1 > 0 || hasLeftovers) {
            world.func_180501_a(pos, state.func_177226_a(getServingsProperty(), left - 1), 3);
        } else {
            world.func_175698_g(pos);
        }
        world.func_184133_a(null, pos, ModSounds.foodTakePortion, SoundCategory.BLOCKS, 1.0F, 1.0F);
        return true;
    }

    /** A full feast drops itself; an eaten-up one with leftovers drops its container. */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        int left = state.func_177229_b(getServingsProperty());
        if (left >= getMaxServings()) {
            ItemStack self = new ItemStack(Item.func_150898_a(this));
            if (!self.func_190926_b()) {
                drops.add(self);
            }
        } else if (left == 0 && hasLeftovers) {
            ItemStack container = getServingContainer();
            if (!container.func_190926_b()) {
                drops.add(container);
            }
        }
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

    // Meta keeps the servings left (16 values cannot hold every facing and serving count too);
    // the facing read back from meta is north.
    @Override
    public IBlockState func_176203_a(int meta) {
        int value = Math.min(meta & 15, getMaxServings());
        return this.func_176223_P().func_177226_a(getServingsProperty(), value);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(getServingsProperty()) & 15;
    }
}
