/*
 * Drives the loot handlers by posting Forge events straight to the event bus and counting what
 * ends up in the drop lists. Mob kills go through LivingDropsEvent, block breaks through
 * HarvestDropsEvent, fishing through ItemFishedEvent and chest tables through LootTableLoadEvent.
 * Random sources are seeded from each loop's seed, so maxima and hit counts over a few hundred
 * seeds repeat from run to run. Results are maps from item to total count, so several stacks of
 * one item add up.
 */
package com.xy177.minersdelightbridge.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xy177.minersdelightbridge.GameHost;
import com.xy177.minersdelightbridge.registry.ModBlocks;
import com.xy177.minersdelightbridge.registry.ModItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.world.BlockEvent;
import org.junit.jupiter.api.Test;

class ModLootEventsTest {
    static {
        // Static initializers run in textual order, so the game is booted before KNIFE looks up
        // its item by name.
        GameHost.boot();
    }

    private static final ItemStack KNIFE = GameHost.stack("farmersdelight:iron_knife", 1);

    /** A mob that can only be told apart by its class name, as a glow squid provider's is. */
    public static class EntityGlowSquid extends EntitySquid {
        public EntityGlowSquid(World world) {
            super(world);
        }
    }

    /**
     * Seeds the entity's own random from seed, then posts a drop event with an empty list, the
     * given looting level and a recent hit from a player holding weapon. Whatever the list holds
     * afterwards came from the handlers.
     */
    private static Map<Item, Integer> kill(EntityLivingBase entity, ItemStack weapon, int looting, long seed) {
        entity.func_70681_au().setSeed(new Random(seed).nextLong());
        List<EntityItem> drops = new ArrayList<EntityItem>();
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(entity, new DamageSource("player", GameHost.player(entity.field_70170_p, weapon)), drops, looting, true));
        return count(drops);
    }

    /**
     * Accepts entity items from mob drops or bare stacks from block drops and sums sizes per item,
     * so stacks of 1 and 2 of one item count as 3.
     */
    private static Map<Item, Integer> count(List<?> drops) {
        Map<Item, Integer> counts = new HashMap<Item, Integer>();
        for (Object drop : drops) {
            ItemStack stack = drop instanceof EntityItem ? ((EntityItem) drop).func_92059_d() : (ItemStack) drop;
            counts.merge(stack.func_77973_b(), stack.func_190916_E(), Integer::sum);
        }
        return counts;
    }

    /**
     * Builds the ench NBT list by hand: a single entry with the fixed id 35 and lvl set to
     * fortune, both written as shorts.
     */
    private static ItemStack enchanted(Item item, int fortune) {
        ItemStack stack = new ItemStack(item);
        NBTTagCompound tag = new NBTTagCompound();
        NBTTagList list = new NBTTagList();
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short) 35);
        entry.func_74777_a("lvl", (short) fortune);
        list.func_74742_a(entry);
        tag.func_74782_a("ench", list);
        stack.func_77982_d(tag);
        return stack;
    }

    @Test
    void mobsDropByKindKnifeFortuneLootingAndFire() {
        World world = GameHost.world(false);
        // With a knife and seed 1, a bat gives exactly two wings.
        assertEquals(2, (int) kill(new EntityBat(world), KNIFE, 0, 1L).get(ModItems.BAT_WING));
        int plainMax = 0;
        int fortuneMax = 0;
        int legs = 0;
        int legsLooting = 0;
        // The loop covers 300 seeds per case. A bare hand never tops 2 wings, and the enchanted
        // item pushes the best to 5. A knifed spider always gives 1 to 3 arthropods, and legs
        // appear in over 50 plain kills, with looting 3 raising that count.
        for (long seed = 0; seed < 300; seed++) {
            plainMax = Math.max(plainMax, kill(new EntityBat(world), ItemStack.field_190927_a, 0, seed).getOrDefault(ModItems.BAT_WING, 0));
            fortuneMax = Math.max(fortuneMax, kill(new EntityBat(world), enchanted(Items.field_151038_n, 3), 0, seed).getOrDefault(ModItems.BAT_WING, 0));
            Map<Item, Integer> spider = kill(new EntitySpider(world), KNIFE, 0, seed);
            int arthropods = spider.get(ModItems.ARTHROPOD);
            assertTrue(arthropods >= 1 && arthropods <= 3);
            legs += spider.containsKey(ModItems.SPIDER_LEG) ? 1 : 0;
            legsLooting += kill(new EntitySpider(world), KNIFE, 3, seed).containsKey(ModItems.SPIDER_LEG) ? 1 : 0;
        }
        assertEquals(2, plainMax);
        assertEquals(5, fortuneMax);
        assertTrue(legs > 50 && legsLooting > legs, legs + " " + legsLooting);

        EntitySpider burning = new EntitySpider(world);
        // A spider set on fire for 5 gives cooked arthropod, with no raw leg and none of the block
        // item checked alongside.
        burning.func_70015_d(5);
        Map<Item, Integer> cooked = kill(burning, KNIFE, 0, 4L);
        assertTrue(cooked.containsKey(ModItems.COOKED_ARTHROPOD) && !cooked.containsKey(ModItems.SPIDER_LEG) && !cooked.containsKey(Item.func_150898_a(Blocks.field_150321_G)));
        // With the same seed and an empty hand, the spider drops nothing, so its drops here depend
        // on the knife.
        assertTrue(kill(new EntitySpider(world), ItemStack.field_190927_a, 0, 4L).isEmpty());
        assertEquals(1, (int) kill(new EntitySilverfish(world), KNIFE, 0, 99L).get(ModItems.ARTHROPOD));
        // A knifed squid gives exactly one squid and nothing else, while a bare-handed kill yields
        // tentacles.
        assertEquals(Collections.singletonMap(ModItems.SQUID, 1), kill(new EntitySquid(world), KNIFE, 0, 1L));
        assertTrue(kill(new EntitySquid(world), ItemStack.field_190927_a, 0, 1L).containsKey(ModItems.TENTACLES));
        // Once the subclass is registered with EntityList, a knifed kill gives a single glow squid
        // in place of a squid.
        EntityList.register(new ResourceLocation("oe", "squid_of_light"), EntityGlowSquid.class);
        assertEquals(Collections.singletonMap(ModItems.GLOW_SQUID, 1), kill(new EntityGlowSquid(world), KNIFE, 0, 1L));
        // Cows get no drops from these handlers, and a bat in a client world gives nothing even to
        // a knife.
        assertTrue(kill(new EntityCow(world), KNIFE, 0, 1L).isEmpty());
        assertTrue(kill(new EntityBat(GameHost.world(true)), KNIFE, 0, 1L).isEmpty());
    }

    @Test
    void aPassedGlowSquidRollStandsAgainstTheSquidRoll() {
        long seed = 0;
        // Searches for the first seed whose first two floats fall under 0.005 and 0.05. setSeed
        // with the next value makes each try equal to a fresh Random of that seed.
        for (Random random = new Random(0); ; random.setSeed(++seed)) {
            if (random.nextFloat() < 0.005F && random.nextFloat() < 0.05F) break;
        }
        net.minecraft.entity.player.EntityPlayer angler = GameHost.player(GameHost.world(false), ItemStack.field_190927_a);
        // The angler's random gets that seed, so both rolls pass and the glow squid result has to
        // win over the squid one.
        angler.func_70681_au().setSeed(seed);
        // The offered catch is one plain item, so any glow squid in the inventory came from the
        // handler.
        ItemFishedEvent event = new ItemFishedEvent(Collections.singletonList(new ItemStack(Items.field_151054_z)), 1, angler);
        MinecraftForge.EVENT_BUS.post(event);
        // The hook would hand out its own catch unless the event is cancelled.
        assertTrue(event.isCanceled());
        assertEquals(1, angler.field_71071_by.count(ModItems.GLOW_SQUID));
    }

    /**
     * Each harvest uses a fresh server world whose random is seeded from seed. The drop list
     * starts with one unrelated item, so the test sees whether the handler replaces or appends. A
     * null tool means there is no harvester at all.
     */
    private static Map<Item, Integer> harvest(net.minecraft.block.state.IBlockState state, ItemStack tool, int fortune, long seed) {
        World world = GameHost.world(false);
        world.field_73012_v.setSeed(new Random(seed).nextLong());
        List<ItemStack> drops = new ArrayList<ItemStack>(Collections.singletonList(new ItemStack(Items.field_151054_z)));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, null, state, fortune, 1.0F, drops,
                tool == null ? null : GameHost.player(world, tool), false));
        return count(drops);
    }

    @Test
    void harvestsDropByToolAndFortune() {
        Item wild = Item.func_150898_a(ModBlocks.WILD_CAVE_CARROTS);
        // This tool at fortune 3 swaps out all drops, the starting item included, for one wild
        // cave carrots block item.
        assertEquals(Collections.singletonMap(wild, 1), harvest(ModBlocks.WILD_CAVE_CARROTS.func_176223_P(), new ItemStack(Items.field_151097_aZ), 3, 1L));
        int most = 0;
        // With no harvester and fortune 2, every seed gives exactly one gossypium, and over 100
        // seeds the best cave carrot count is 6.
        for (long seed = 0; seed < 100; seed++) {
            Map<Item, Integer> drops = harvest(ModBlocks.WILD_CAVE_CARROTS.func_176223_P(), null, 2, seed);
            assertEquals(1, (int) drops.get(Item.func_150898_a(ModBlocks.GOSSYPIUM)));
            most = Math.max(most, drops.getOrDefault(ModItems.CAVE_CARROT, 0));
        }
        assertEquals(6, most);
        int eggs = 0;
        // Eggs drop from the infested block only with the one tool, between 61 and 89 times in
        // 100. On the same seed they never drop with the other tool or an empty hand.
        for (long seed = 0; seed < 100; seed++) {
            eggs += harvest(Blocks.field_150418_aU.func_176223_P(), new ItemStack(Items.field_151035_b), 0, seed).containsKey(ModItems.SILVERFISH_EGGS) ? 1 : 0;
            for (ItemStack other : new ItemStack[]{new ItemStack(Items.field_151097_aZ), ItemStack.field_190927_a}) {
                assertFalse(harvest(Blocks.field_150418_aU.func_176223_P(), other, 0, seed).containsKey(ModItems.SILVERFISH_EGGS));
            }
        }
        assertTrue(eggs > 60 && eggs < 90, "" + eggs);
    }

    @Test
    void abandonedMineshaftsGetTwoCarrotPools() {
        // An empty table is loaded under the mineshaft chest name, and the handler must add two
        // named pools to it.
        LootTable table = new LootTable(new LootPool[0]);
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("minecraft", "chests/abandoned_mineshaft"), table));
        assertNotNull(table.getPool("miners_delight_bridge:copper_carrot_mineshaft"));
        assertNotNull(table.getPool("miners_delight_bridge:cave_carrot_mineshaft"));
        // The test draws 200 rolls from a fixed Random(5). Merging with Math::max keeps the
        // largest single stack per item, which reaches 3 copper carrots and 6 cave carrots.
        Random random = new Random(5L);
        Map<Item, Integer> most = new HashMap<Item, Integer>();
        for (int i = 0; i < 200; i++) {
            for (ItemStack stack : table.generateLootForPools(random)) most.merge(stack.func_77973_b(), stack.func_190916_E(), Math::max);
        }
        assertEquals(3, (int) most.get(ModItems.COPPER_CARROT));
        assertEquals(6, (int) most.get(ModItems.CAVE_CARROT));
        // A table under any other name is left without the pools.
        LootTable other = new LootTable(new LootPool[0]);
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("minecraft", "chests/village_blacksmith"), other));
        assertNull(other.getPool("miners_delight_bridge:cave_carrot_mineshaft"));
    }
}
