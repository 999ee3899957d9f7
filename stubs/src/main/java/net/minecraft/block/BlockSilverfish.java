// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockSilverfish: an infested block imitating another.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.IStringSerializable;

public class BlockSilverfish extends Block {
    public static final PropertyEnum<EnumType> field_176378_a = PropertyEnum.func_177709_a("variant", EnumType.class);

    public BlockSilverfish() {
        super(Material.field_151576_e);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176378_a, EnumType.STONE));
    }

    @Override public int func_149745_a(Random random) { return 0; }
    /**
     * Meta wraps modulo three, so 4 gives COBBLESTONE, whereas the game maps out-of-range meta to
     * stone.
     */
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176378_a, EnumType.values()[meta % EnumType.values().length]); }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176378_a).ordinal(); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176378_a}); }

    /**
     * The game has three more variants, mossy, cracked and chiseled brick, which are absent here.
     */
    public enum EnumType implements IStringSerializable {
        STONE("stone"),
        COBBLESTONE("cobblestone"),
        STONEBRICK("stone_brick");

        private final String name;

        EnumType(String name) { this.name = name; }

        /** The block this variant imitates. */
        public IBlockState func_176883_d() {
            switch (this) {
                case COBBLESTONE: return Blocks.field_150347_e.func_176223_P();
                case STONEBRICK: return Blocks.field_150417_aV.func_176223_P();
                default: return Blocks.field_150348_b.func_176223_P();
            }
        }

        @Override public String func_176610_l() { return name; }
    }
}
