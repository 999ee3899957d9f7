/*
 * Checks food items by having a player eat them through the host's item use, then reading food
 * level, active effects, the held stack and the inventory. It also checks silverfish eggs turning
 * an infested block back. eat lowers the player's food first so each food can be eaten, and can
 * add an effect for foods that clear one.
 */
package com.xy177.minersdelightbridge.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xy177.minersdelightbridge.GameHost;
import com.xy177.minersdelightbridge.registry.ModItems;

import net.minecraft.block.BlockSilverfish;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import standin.HostLauncher;

class FoodTest {
    static {
        // The game is booted before NOURISHMENT is looked up by name below.
        GameHost.boot();
    }

    private static final Potion NOURISHMENT = Potion.func_180142_b("farmersdelight:nourishment");

    /**
     * Food drops by 15 from a full 20 to 5, so a food's gain reads as level minus 5. Creative mode
     * and any starting effect are set before the item is used.
     */
    private static EntityPlayer eat(ItemStack food, boolean creative, PotionEffect active) {
        EntityPlayer player = GameHost.player(GameHost.world(false), food);
        player.field_71075_bZ.field_75098_d = creative;
        player.func_71024_bL().func_75122_a(-15, 0.0F);
        if (active != null) player.func_70690_d(active);
        HostLauncher.useItem(player, EnumHand.MAIN_HAND);
        return player;
    }

    @Test
    void foodsFeedGiveTheirEffectsAndReturnTheirCups() {
        // Use durations are 16 ticks for the two quick foods and 32 for the baked cave carrot.
        assertEquals(16, ModItems.IMPROVISED_BARBECUE_STICK.func_77626_a(new ItemStack(ModItems.IMPROVISED_BARBECUE_STICK)));
        assertEquals(16, ModItems.MOSS.func_77626_a(new ItemStack(ModItems.MOSS)));
        assertEquals(32, ModItems.BAKED_CAVE_CARROT.func_77626_a(new ItemStack(ModItems.BAKED_CAVE_CARROT)));
        // A copper carrot takes food from 5 to 8, adds an effect lasting 600 ticks, and uses one
        // of two.
        EntityPlayer carrot = eat(new ItemStack(ModItems.COPPER_CARROT, 2), false, null);
        assertEquals(8, carrot.func_71024_bL().func_75116_a());
        assertEquals(600, carrot.func_70660_b(MobEffects.field_76436_u).func_76459_b());
        assertEquals(1, carrot.func_184614_ca().func_190916_E());
        assertEquals(200, eat(new ItemStack(ModItems.MOSS), false, null).func_70660_b(NOURISHMENT).func_76459_b());
        // At full food the cookie is not eaten and stays in hand.
        EntityPlayer full = GameHost.player(GameHost.world(false), new ItemStack(ModItems.BAT_COOKIE));
        HostLauncher.useItem(full, EnumHand.MAIN_HAND);
        assertEquals(ModItems.BAT_COOKIE, full.func_184614_ca().func_77973_b());

        // From a stack of two soup cups, one is eaten and its empty cup goes to the inventory. A
        // single cup turns into the empty cup in hand, and creative play gives no cup back.
        EntityPlayer soup = eat(new ItemStack(ModItems.CAVE_SOUP_CUP, 2), false, null);
        assertEquals(1, soup.func_184614_ca().func_190916_E());
        assertEquals(1, soup.field_71071_by.count(ModItems.COPPER_CUP));
        assertEquals(1800, soup.func_70660_b(NOURISHMENT).func_76459_b());
        assertEquals(ModItems.COPPER_CUP, eat(new ItemStack(ModItems.CAVE_SOUP_CUP), false, null).func_184614_ca().func_77973_b());
        EntityPlayer creative = eat(new ItemStack(ModItems.CAVE_SOUP_CUP), true, null);
        assertEquals(0, creative.field_71071_by.count(ModItems.COPPER_CUP));

        // A milk cup clears the active effect and leaves an empty cup in hand.
        EntityPlayer milk = eat(new ItemStack(ModItems.MILK_CUP), false, new PotionEffect(MobEffects.field_76440_q, 100));
        assertFalse(milk.func_70644_a(MobEffects.field_76440_q));
        assertEquals(ModItems.COPPER_CUP, milk.func_184614_ca().func_77973_b());
    }

    @Test
    void nutritionalBarsCurePoisonAndNourish() {
        for (Item bar : new Item[]{ModItems.NUTRITIONAL_BAR, ModItems.GOLDEN_NUTRITIONAL_BAR}) {
            // Each bar removes poison, raises food from 5 to 15, and gives nourishment for 600 or
            // 1200 ticks.
            EntityPlayer player = eat(new ItemStack(bar), false, new PotionEffect(MobEffects.field_76436_u, 100));
            assertNull(player.func_70660_b(MobEffects.field_76436_u));
            assertEquals(15, player.func_71024_bL().func_75116_a());
            assertEquals(bar == ModItems.NUTRITIONAL_BAR ? 600 : 1200, player.func_70660_b(NOURISHMENT).func_76459_b());
        }
    }

    @Test
    void silverfishEggsTurnAnInfestedBlockBack() {
        World world = GameHost.world(false);
        BlockPos pos = new BlockPos(0, 64, 0);
        // The infested block holds the cobblestone variant, so using eggs on it should leave the
        // matching plain block.
        world.func_175656_a(pos, Blocks.field_150418_aU.func_176223_P().func_177226_a(BlockSilverfish.field_176378_a, BlockSilverfish.EnumType.COBBLESTONE));
        EntityPlayer player = GameHost.player(world, new ItemStack(ModItems.SILVERFISH_EGGS, 2));
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, pos, EnumFacing.UP);
        assertEquals(Blocks.field_150347_e, world.func_180495_p(pos).func_177230_c());
        assertEquals(1, player.func_184614_ca().func_190916_E());
        // The change is followed by world event 2001 as the last recorded event.
        assertTrue(world.recordedEvents.get(world.recordedEvents.size() - 1).startsWith("event 2001"));
        // A second click on the now plain block spends no egg.
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, pos, EnumFacing.UP);
        assertEquals(1, player.func_184614_ca().func_190916_E());
    }
}
