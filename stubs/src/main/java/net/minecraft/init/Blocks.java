// Stand-in for Minecraft 1.12.2's net.minecraft.init.Blocks: the vanilla blocks the project and its stand-ins name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockFlowerPot;
import net.minecraft.block.BlockFurnace;
import net.minecraft.block.BlockSilverfish;
import net.minecraft.block.material.Material;

public class Blocks {
    /**
     * Apart from the typed entries, each block here is a base Block with only a material, not
     * Minecraft's own class for it, such as the liquid class that water and lava use.
     */
    public static final Block field_150350_a = block("air", new Block(Material.field_151579_a));
    public static final Block field_150348_b = block("stone", new Block(Material.field_151576_e));
    public static final Block field_150349_c = block("grass", new Block(Material.field_151577_b));
    public static final Block field_150346_d = block("dirt", new Block(Material.field_151578_c));
    public static final Block field_150347_e = block("cobblestone", new Block(Material.field_151576_e));
    public static final Block field_150355_j = block("water", new Block(Material.field_151586_h));
    public static final Block field_150353_l = block("lava", new Block(Material.field_151587_i));
    public static final Block field_150321_G = block("web", new Block(Material.field_151569_G));
    public static final Block field_150338_P = block("brown_mushroom", new BlockBush());
    public static final Block field_150337_Q = block("red_mushroom", new BlockBush());
    public static final Block field_150480_ab = block("fire", new Block(Material.field_151581_o));
    public static final Block field_150458_ak = block("farmland", new Block(Material.field_151578_c));
    public static final Block field_150470_am = block("lit_furnace", new BlockFurnace());
    public static final Block field_150418_aU = block("monster_egg", new BlockSilverfish());
    public static final Block field_150417_aV = block("stonebrick", new Block(Material.field_151576_e));
    public static final Block field_150391_bh = block("mycelium", new Block(Material.field_151577_b));
    public static final Block field_150383_bp = block("cauldron", new BlockCauldron());
    public static final Block field_150457_bL = block("flower_pot", new BlockFlowerPot());
    public static final Block field_150451_bX = block("redstone_block", new Block(Material.field_151573_f));
    public static final Block field_189877_df = block("magma", new Block(Material.field_151576_e));

    private static Block block(String name, Block block) {
        return block.setRegistryName("minecraft", name).func_149663_c(name);
    }
}
