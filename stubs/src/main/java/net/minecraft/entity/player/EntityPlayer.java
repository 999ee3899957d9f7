// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayer: a player with inventory, food, stats and screens.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.util.FoodStats;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public Container field_71070_bA;
    protected FoodStats field_71100_bB = new FoodStats();
    private final String name;
    private final Map<StatBase, Integer> stats = new HashMap<StatBase, Integer>();
    /** Stand-in record of the last status message, and whether it went to the action bar. */
    public ITextComponent lastStatusMessage;
    public boolean lastStatusOnActionBar;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    public String func_70005_c_() { return name; }

    @Override public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0); }

    @Override
    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else field_71071_by.field_184439_c.set(0, stack);
    }

    public FoodStats func_71024_bL() { return field_71100_bB; }
    public boolean func_71043_e(boolean ignoreHunger) { return (ignoreHunger || field_71100_bB.func_75121_c()) && !field_71075_bZ.field_75102_a; }

    @Nullable
    public EntityItem func_71019_a(ItemStack stack, boolean unused) {
        if (stack.func_190926_b()) return null;
        // Unlike Minecraft, no pickup delay or throw motion is set on the dropped item.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    public void func_146105_b(ITextComponent message, boolean actionBar) {
        this.lastStatusMessage = message;
        this.lastStatusOnActionBar = actionBar;
    }

    public void func_71029_a(StatBase stat) {
        Integer count = stats.get(stat);
        stats.put(stat, count == null ? 1 : count + 1);
    }

    /**
     * Only the build-rights flag decides here; in Minecraft, when that flag is off, a stack whose
     * tags permit the target block is still allowed.
     */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) { return field_71075_bZ.field_75099_e; }

    /** Opens a screen through the registered GUI handler: a container on a server world, a screen on a client one. */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        if (world.field_72995_K) {
            Object screen = NetworkRegistry.INSTANCE.getClientGuiElement(mod, modGuiId, this, world, x, y, z);
            Minecraft.func_71410_x().func_147108_a((net.minecraft.client.gui.GuiScreen) screen);
        } else {
            Object container = NetworkRegistry.INSTANCE.getServerGuiElement(mod, modGuiId, this, world, x, y, z);
            if (container != null) this.field_71070_bA = (Container) container;
        }
    }

    /**
     * Fixed here; Minecraft lowers it while sneaking or sleeping.
     */
    @Override public float func_70047_e() { return 1.62F; }
}
