/*
 * Adds this mod's drops to vanilla events. Mob kills are sorted by entity id and chance-rolled,
 * knives from the compat class changing most outcomes. A fishing catch can be swapped for a squid
 * item, and harvested blocks can add or replace drops. Two weighted pools are appended to the
 * abandoned mineshaft chest table. The handlers share only the private helpers at the bottom and
 * the empty condition and function arrays, which carry no state between calls.
 */
package com.xy177.minersdelightbridge.event;

import com.xy177.minersdelightbridge.compat.GlowSquidCompat;
import com.xy177.minersdelightbridge.compat.KnifeCompat;
import com.xy177.minersdelightbridge.registry.ModBlocks;
import com.xy177.minersdelightbridge.registry.ModItems;

import java.util.Random;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootEntry;
import net.minecraft.world.storage.loot.LootEntryEmpty;
import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraft.world.storage.loot.functions.SetCount;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

@Mod.EventBusSubscriber(modid = "miners_delight_bridge")
public final class ModLootEvents {
    private static final LootCondition[] NO_CONDITIONS = new LootCondition[0];
    private static final LootFunction[] NO_FUNCTIONS = new LootFunction[0];

    private ModLootEvents() {
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        // A null id means the entity has no registered name, so no case could match.
        ResourceLocation entityId = EntityList.func_191301_a(entity);
        if (entityId == null) {
            return;
        }

        // The weapon is read once and used both for the knife test and for the enchantment level
        // some handlers read.
        ItemStack weapon = getKillerWeapon(event);
        boolean knife = KnifeCompat.isKnife(weapon);
        switch (entityId.toString()) {
            case "minecraft:silverfish":
                addSilverfishDrops(event, weapon, knife);
                break;
            case "minecraft:bat":
                addBatDrops(event, weapon, knife);
                break;
            case "minecraft:spider":
                addSpiderDrops(event, knife, true);
                break;
            case "minecraft:cave_spider":
                addSpiderDrops(event, knife, false);
                break;
            case "minecraft:squid":
                addSquidDrops(event, knife, false);
                break;
            default:
                // Only entities with no vanilla case reach this test, so a vanilla squid never
                // gets the glowing variant.
                if (GlowSquidCompat.isGlowSquid(entity)) {
                    addSquidDrops(event, knife, true);
                }
                break;
        }
    }

    @SubscribeEvent
    public static void onItemFished(ItemFishedEvent event) {
        Random random = event.getEntityPlayer().func_70681_au();
        // Once the glow squid roll passes it stands; the squid roll only runs when it failed.
        if (random.nextFloat() < 0.005F) {
            event.getDrops().clear();
            event.getDrops().add(new ItemStack(ModItems.GLOW_SQUID));
        } else if (random.nextFloat() < 0.05F) {
            event.getDrops().clear();
            event.getDrops().add(new ItemStack(ModItems.SQUID));
        } else {
            return;
        }
        // The hook hands out its own list, not the event's copy, so a replaced catch cancels the
        // event and is handed over here with the experience the hook would have given.
        event.setCanceled(true);
        EntityPlayer player = event.getEntityPlayer();
        // If the inventory cannot take the stack it is dropped at the player.
        if (!player.field_71071_by.func_70441_a(event.getDrops().get(0))) {
            player.func_71019_a(event.getDrops().get(0), false);
        }
        // The orb spawns half a block above the player and carries 1 to 6 experience.
        player.field_70170_p.func_72838_d(new EntityXPOrb(player.field_70170_p, player.field_70165_t, player.field_70163_u + 0.5D, player.field_70161_v + 0.5D, random.nextInt(6) + 1));
    }

    @SubscribeEvent
    public static void onBlockHarvest(BlockEvent.HarvestDropsEvent event) {
        // The wild cave carrot case returns early so the vanilla-block branch below never sees it.
        if (event.getState().func_177230_c() == ModBlocks.WILD_CAVE_CARROTS) {
            addWildCaveCarrotDrops(event);
            return;
        }

        // A non-player break has no harvester and gets nothing extra.
        if (event.getState().func_177230_c() == Blocks.field_150418_aU && event.getHarvester() != null) {
            ItemStack tool = event.getHarvester().func_184614_ca();
            if (!hasOreDictionaryEntry(tool, "toolPickaxe")) {
                return;
            }
            // 75% chance of 1 to 3 silverfish eggs, only with a tool in the pickaxe ore-dictionary
            // entry.
            if (event.getWorld().field_73012_v.nextFloat() < 0.75F) {
                event.getDrops().add(new ItemStack(ModItems.SILVERFISH_EGGS, randomBetween(event.getWorld().field_73012_v, 1, 3)));
            }
        }
    }

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        if (!new ResourceLocation("minecraft", "chests/abandoned_mineshaft").equals(event.getName())) {
            return;
        }

        // Chance per chest: copper carrot 1 in 4 (weight 1 against 3), count 1 to 3. Cave carrot 6
        // in 20, or 30%, count 2 to 6. The two pools roll independently.
        addMineshaftPool(event, "copper_carrot", ModItems.COPPER_CARROT, 1, 3, 1, 3);
        addMineshaftPool(event, "cave_carrot", ModItems.CAVE_CARROT, 2, 6, 6, 14);
    }

    private static void addWildCaveCarrotDrops(BlockEvent.HarvestDropsEvent event) {
        // The block's normal drops are discarded in every case, so only what is added below drops.
        event.getDrops().clear();
        ItemStack tool = event.getHarvester() == null ? ItemStack.field_190927_a : event.getHarvester().func_184614_ca();
        // Shears, vanilla or ore-dictionary tagged, return the block itself and skip the carrot
        // and gossypium rolls.
        if (tool.func_77973_b() == Items.field_151097_aZ || hasOreDictionaryEntry(tool, "toolShears")) {
            event.getDrops().add(new ItemStack(Item.func_150898_a(ModBlocks.WILD_CAVE_CARROTS)));
            return;
        }

        Random random = event.getWorld().field_73012_v;
        // A negative fortune level is treated as zero.
        int fortune = Math.max(0, event.getFortuneLevel());
        int carrotCount = random.nextInt(3);
        if (fortune > 0) {
            // Fortune adds 0 to 2×fortune carrots. At fortune 2 that is nextInt(5), so the total
            // ranges from 0 to 6.
            carrotCount += random.nextInt(fortune * 2 + 1);
        }
        // A roll of zero adds no empty stack, but gossypium is still added below.
        if (carrotCount > 0) {
            event.getDrops().add(new ItemStack(ModItems.CAVE_CARROT, carrotCount));
        }
        event.getDrops().add(new ItemStack(Item.func_150898_a(ModBlocks.GOSSYPIUM)));
    }

    // Adds a single-roll pool choosing between the item and an empty entry.
    private static void addMineshaftPool(LootTableLoadEvent event, String name, Item item, int minCount, int maxCount, int itemWeight, int emptyWeight) {
        LootFunction count = new SetCount(NO_CONDITIONS, new RandomValueRange(minCount, maxCount));
        LootEntry itemEntry = new LootEntryItem(item, itemWeight, 0, new LootFunction[]{count}, NO_CONDITIONS, "miners_delight_bridge:" + name);
        LootEntry emptyEntry = new LootEntryEmpty(emptyWeight, 0, NO_CONDITIONS, "miners_delight_bridge:" + name + "_empty");
        LootPool pool = new LootPool(new LootEntry[]{itemEntry, emptyEntry}, NO_CONDITIONS, new RandomValueRange(1.0F, 1.0F), new RandomValueRange(0.0F, 0.0F), "miners_delight_bridge:" + name + "_mineshaft");
        event.getTable().addPool(pool);
    }

    private static void addBatDrops(LivingDropsEvent event, ItemStack weapon, boolean knife) {
        // A knife gives a flat two wings with no chance roll.
        if (knife) {
            addDrop(event, ModItems.BAT_WING, 2);
            return;
        }

        EntityLivingBase entity = event.getEntityLiving();
        Random random = entity.func_70681_au();
        if (random.nextFloat() >= 0.5F) {
            return;
        }

        int count = 1;
        // The level of this enchantment on the weapon sets the number of extra trials. Level 0
        // gives one trial (1 or 2 wings); level 2 gives three trials (1 to 4 wings).
        int fortune = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, weapon);
        for (int i = 0; i < fortune + 1; i++) {
            if (random.nextFloat() < 0.5714286F) {
                count++;
            }
        }
        addDrop(event, ModItems.BAT_WING, count);
    }

    private static void addSilverfishDrops(LivingDropsEvent event, ItemStack weapon, boolean knife) {
        // With a knife an arthropod drops every time, before and apart from the egg roll below.
        if (knife) {
            addDrop(event, ModItems.ARTHROPOD, 1);
        }

        EntityLivingBase entity = event.getEntityLiving();
        Random random = entity.func_70681_au();
        // Eggs drop 50% of the time with a knife, 5% without. Without a knife the count stays at
        // one.
        float chance = knife ? 0.5F : 0.05F;
        if (random.nextFloat() >= chance) {
            return;
        }

        int count = 1;
        if (knife) {
            int fortune = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, weapon);
            for (int i = 0; i < fortune + 1; i++) {
                if (random.nextFloat() < 0.5714286F) {
                    count++;
                }
            }
        }
        addDrop(event, ModItems.SILVERFISH_EGGS, count);
    }

    private static void addSpiderDrops(LivingDropsEvent event, boolean knife, boolean ordinarySpider) {
        // Spiders give nothing extra unless killed with a knife.
        if (!knife) {
            return;
        }

        EntityLivingBase entity = event.getEntityLiving();
        Random random = entity.func_70681_au();
        boolean burning = entity.func_70027_ad();
        addDrop(event, ModItems.ARTHROPOD, randomBetween(random, 1, 3));
        // A burning spider gives cooked drops and returns, so it never drops raw legs or the 20%
        // block item.
        if (burning) {
            addDrop(event, ModItems.COOKED_ARTHROPOD, randomBetween(random, 1, 3));
            // Looting raises the 40% base by 10% per level, for example to 70% at level 3.
            if (passesLootingChance(event, 0.4F, 0.1F)) {
                addDrop(event, ModItems.BAKED_SPIDER_LEG, 1);
            }
            return;
        }

        if (ordinarySpider && passesLootingChance(event, 0.4F, 0.1F)) {
            // nextInt(5) gives 0 to 4 legs. A zero is ignored by addDrop, and cave spiders never
            // get legs.
            addDrop(event, ModItems.SPIDER_LEG, random.nextInt(5));
        }
        if (random.nextFloat() < 0.2F) {
            addDrop(event, Item.func_150898_a(Blocks.field_150321_G), 1);
        }
    }

    private static void addSquidDrops(LivingDropsEvent event, boolean knife, boolean glowing) {
        if (knife) {
            addDrop(event, glowing ? ModItems.GLOW_SQUID : ModItems.SQUID, 1);
        } else {
            addDrop(event, ModItems.TENTACLES, randomBetween(event.getEntityLiving().func_70681_au(), 1, 3));
        }
    }

    private static ItemStack getKillerWeapon(LivingDropsEvent event) {
        // The true source is used, so a living shooter counts and their main-hand item is read.
        // Any other source gives an empty stack, which is not a knife and has no enchantment
        // level.
        if (event.getSource().func_76346_g() instanceof EntityLivingBase) {
            return ((EntityLivingBase) event.getSource().func_76346_g()).func_184614_ca();
        }
        return ItemStack.field_190927_a;
    }

    private static boolean passesLootingChance(LivingDropsEvent event, float chance, float multiplier) {
        // Negative looting levels count as zero before scaling by the multiplier.
        float adjustedChance = chance + Math.max(0, event.getLootingLevel()) * multiplier;
        return event.getEntityLiving().func_70681_au().nextFloat() < adjustedChance;
    }

    private static int randomBetween(Random random, int min, int max) {
        // Inclusive on both ends. For (1, 3), nextInt(3) yields 0 to 2, giving 1 to 3. max must
        // not be below min.
        return min + random.nextInt(max - min + 1);
    }

    private static boolean hasOreDictionaryEntry(ItemStack stack, String name) {
        // An empty stack never matches, so a bare hand or missing harvester item is rejected
        // early.
        if (stack.func_190926_b()) {
            return false;
        }

        int expected = OreDictionary.getOreID(name);
        for (int actual : OreDictionary.getOreIDs(stack)) {
            if (actual == expected) {
                return true;
            }
        }
        return false;
    }

    private static void addDrop(LivingDropsEvent event, Item item, int count) {
        // Null items and counts of zero or less are skipped, so callers can pass raw rolls.
        if (item == null || count <= 0) {
            return;
        }
        EntityLivingBase entity = event.getEntityLiving();
        // Drops spawn at the dead entity's position in its own world.
        event.getDrops().add(new EntityItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, new ItemStack(item, count)));
    }
}
