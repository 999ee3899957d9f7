// Stand-in for Forge 1.12.2's net.minecraftforge.oredict.OreDictionary: ore names to stacks.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    private static final List<String> idToName = new ArrayList<String>();
    private static final List<NonNullList<ItemStack>> idToStack = new ArrayList<NonNullList<ItemStack>>();

    public static int getOreID(String name) {
        int id = idToName.indexOf(name);
        if (id < 0) {
            idToName.add(name);
            idToStack.add(NonNullList.<ItemStack>func_191196_a());
            id = idToName.size() - 1;
        }
        return id;
    }

    public static int[] getOreIDs(ItemStack stack) {
        if (stack.func_190926_b()) throw new IllegalArgumentException("Stack can not be invalid!");
        List<Integer> ids = new ArrayList<Integer>();
        for (int id = 0; id < idToStack.size(); id++) {
            for (ItemStack ore : idToStack.get(id)) {
                if (itemMatches(ore, stack, false)) {
                    ids.add(id);
                    break;
                }
            }
        }
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
        return result;
    }

    /**
     * Returns the live list, which callers can change; Forge hands out an unmodifiable view.
     */
    public static NonNullList<ItemStack> getOres(String name) { return idToStack.get(getOreID(name)); }

    public static void registerOre(String name, Item ore) { registerOre(name, new ItemStack(ore)); }
    public static void registerOre(String name, Block ore) { registerOre(name, new ItemStack(ore)); }

    public static void registerOre(String name, ItemStack ore) {
        // Drops an empty stack silently, where Forge logs a warning, and skips Forge's ore
        // registration event.
        if (name == null || name.isEmpty() || ore.func_190926_b()) return;
        getOres(name).add(ore.func_77946_l());
    }

    /** Same item, and same meta unless the target's meta is the wildcard (strict: exactly the same meta). */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (input.func_190926_b() || target.func_190926_b()) return input.func_190926_b() && target.func_190926_b();
        return target.func_77973_b() == input.func_77973_b()
                && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
    }
}
