// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockCauldron: a cauldron holding 0 to 3 levels of water.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/**
 * Unlike vanilla, nothing here reacts to buckets, bottles, rain or burning entities inside.
 */
public class BlockCauldron extends Block {
    public static final PropertyInteger field_176591_a = PropertyInteger.func_177719_a("level", 0, 3);

    public BlockCauldron() {
        super(Material.field_151573_f);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176591_a, 0));
    }

    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176591_a, meta & 3); }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176591_a); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176591_a}); }
}
