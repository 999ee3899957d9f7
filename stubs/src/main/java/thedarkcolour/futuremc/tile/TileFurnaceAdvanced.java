// Stand-in for FutureMC's thedarkcolour.futuremc.tile.TileFurnaceAdvanced: a furnace variant, here the smoker.
package thedarkcolour.futuremc.tile;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import thedarkcolour.futuremc.recipe.furnace.SmokerRecipes;

public class TileFurnaceAdvanced extends TileEntityFurnace {
    /** The smoker: cooks its own recipes in half a furnace's time. */
    public static class TileSmoker extends TileFurnaceAdvanced {
        @Override
        protected ItemStack smeltingResult(ItemStack input) { return SmokerRecipes.INSTANCE.getResult(input); }

        @Override
        public int func_174904_a(ItemStack stack) { return 100; }
    }
}
