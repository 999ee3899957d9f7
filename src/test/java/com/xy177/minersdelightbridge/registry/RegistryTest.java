/*
 * Verifies that the bridge's blocks, items, creative tab, ore names and item models are registered
 * under miners_delight. It also checks that every block state maps to a variant in the bridge's
 * blockstate file, whose model must exist in the miners_delight jar in the game directory's mods
 * folder. Each name is checked for translation twice: the loaded language must resolve the key,
 * and the bundled zh_cn.lang must define it.
 */
package com.xy177.minersdelightbridge.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wdcftgg.farmersdelightlegacy.common.item.ItemCookingPot;
import com.xy177.minersdelightbridge.GameHost;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.DefaultStateMapper;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import org.junit.jupiter.api.Test;

class RegistryTest {
    @Test
    void blocksItemsTabAndModelsAreRegisteredUnderMinersDelight() {
        GameHost.boot();
        List<Block> blocks = new ArrayList<Block>();
        // Only blocks in the miners_delight namespace count: ten are expected but only eight have
        // item blocks, and potted gossypium is expected to be one of the two without an item of
        // its own.
        for (Block block : ForgeRegistries.BLOCKS) {
            if ("miners_delight".equals(block.getRegistryName().func_110624_b())) blocks.add(block);
        }
        assertEquals(10, blocks.size());
        assertEquals(8, ModBlocks.getItemBlocks().size());
        assertTrue(Item.func_150898_a(ModBlocks.COPPER_POT) instanceof ItemCookingPot);
        assertEquals(Items.field_190931_a, Item.func_150898_a(ModBlocks.POTTED_GOSSYPIUM));
        assertEquals("tile.miners_delight.copper_pot", ModBlocks.COPPER_POT.func_149739_a());
        assertEquals("item.miners_delight.cave_carrot", ModItems.CAVE_CARROT.func_77658_a());
        // This compares a real translated string, so the English entries must be loaded.
        assertEquals("Copper Pot", new ItemStack(ModBlocks.COPPER_POT).func_82833_r());
        assertEquals(ModItems.MILK_CUP, OreDictionary.getOres("listAllmilk").get(0).func_77973_b());
        assertEquals(3, OreDictionary.getOres("foodCalamariraw").size());
        assertEquals(1, OreDictionary.getOres("stickWood").size());
        assertEquals(Item.func_150898_a(ModBlocks.COPPER_POT), ModCreativeTab.TAB.func_78016_d().func_77973_b());
        NonNullList<ItemStack> tab = NonNullList.func_191196_a();
        ModCreativeTab.TAB.func_78018_a(tab);
        // The tab holds one stack per item block (8) plus one per item, and the inventory model
        // map must have the same number of entries.
        assertEquals(8 + ModItems.getAllItems().size(), tab.size());
        assertEquals(new ModelResourceLocation("miners_delight:bat_wing#inventory"), ModelLoader.ITEM_MODELS.get(ModItems.BAT_WING));
        assertEquals(ModItems.getAllItems().size() + 8, ModelLoader.ITEM_MODELS.size());
    }

    @Test
    void everyStateHasAVariantWhoseModelTheTargetHasAndEveryNameIsTranslated() throws Exception {
        GameHost.boot();
        // The jar name is fixed, so the test needs that exact file in the game directory's mods
        // folder; try-with-resources closes it after the loop.
        try (JarFile target = new JarFile(GameHost.gameDir + "/mods/miners_delight-1.20.1-1.4.5-backport.jar")) {
            for (Block block : ForgeRegistries.BLOCKS) {
                if (!"miners_delight".equals(block.getRegistryName().func_110624_b())) continue;
                String name = block.getRegistryName().func_110623_a();
                // Reads the bridge's own blockstate file from the test classpath; for a block with
                // no such file the stream is null and constructing the reader fails.
                JsonObject variants = new JsonParser().parse(new InputStreamReader(getClass().getResourceAsStream(
                        "/assets/miners_delight/blockstates/" + name + ".json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("variants");
                // Blocks with a registered custom state mapper use it, and the others fall back to
                // the default mapper, so both kinds are checked the same way.
                IStateMapper mapper = ModelLoader.STATE_MAPPERS.containsKey(block) ? ModelLoader.STATE_MAPPERS.get(block) : new DefaultStateMapper();
                for (Map.Entry<IBlockState, ModelResourceLocation> entry : mapper.func_178130_a(block).entrySet()) {
                    // The variant is whatever follows '#'; for example, a location ending in
                    // #facing=north gives facing=north.
                    String variant = entry.getValue().toString().substring(entry.getValue().toString().indexOf('#') + 1);
                    assertTrue(variants.has(variant), name + " lacks " + variant);
                    // The model name drops the namespace before the colon, and that name must
                    // exist as a block model inside the jar.
                    String model = variants.getAsJsonObject(variant).get("model").getAsString().split(":")[1];
                    assertNotNull(target.getEntry("assets/miners_delight/models/block/" + model + ".json"), model);
                }
                // Block names are checked under their translation key plus .name, the form used by
                // the lang files.
                assertTranslated(block.func_149739_a() + ".name");
            }
        }
        for (Item item : ModItems.getAllItems()) assertTranslated(item.func_77658_a() + ".name");
        for (String key : new String[]{"itemGroup.miners_delight", "miners_delight.container.cooking_pot", "fluid.milk",
                "block.miners_delight.sticky_basket.too_sticky", "miners_delight_bridge.jei.cooking", "miners_delight_bridge.jei.range_1_3",
                "miners_delight_bridge.jei.range_0_4", "miners_delight_bridge.jei.looting_chance", "miners_delight_bridge.jei.fortune_bonus"}) {
            assertTranslated(key);
        }
    }

    private static void assertTranslated(String key) throws Exception {
        // A missing translation comes back as the key itself, so an unchanged string means the
        // loaded language lacks the key.
        assertTrue(!I18n.func_135052_a(key).equals(key), key);
        // The zh_cn file is read again on each call; the key must follow a newline and be followed
        // by '=', so a key on the file's very first line would not be found.
        String chinese = new String(org.apache.commons.io.IOUtils.toByteArray(
                RegistryTest.class.getResourceAsStream("/assets/miners_delight/lang/zh_cn.lang")), StandardCharsets.UTF_8);
        assertTrue(chinese.contains("\n" + key + "="), key);
    }
}
