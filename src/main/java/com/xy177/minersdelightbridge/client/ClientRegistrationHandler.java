/*
 * Registers client models when the model registry event fires. Every mod item and item block gets
 * the "inventory" variant of its registry name at metadata 0. The copper pot and sticky basket get
 * state mappers that build variant strings from only a few of their properties.
 */
package com.xy177.minersdelightbridge.client;

import com.xy177.minersdelightbridge.block.CopperPotBlock;
import com.xy177.minersdelightbridge.block.StickyBasketBlock;
import com.xy177.minersdelightbridge.registry.ModBlocks;
import com.xy177.minersdelightbridge.registry.ModItems;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "miners_delight_bridge")
public final class ClientRegistrationHandler {
    /**
     * Only static event handlers live here, so no instance is made.
     */
    private ClientRegistrationHandler() {
    }

    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        for (Item item : ModItems.getAllItems()) {
            ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
        }
        for (Item item : ModBlocks.getItemBlocks()) {
            ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
        }
        ModelLoader.setCustomStateMapper(ModBlocks.COPPER_POT, new StateMapperBase() {
            @Override
            protected ModelResourceLocation func_178132_a(IBlockState state) {
                // Handle wins over support: a state with both set maps to "handle", support alone
                // to "tray", neither to "none".
                String support = state.func_177229_b(CopperPotBlock.HANDLE) ? "handle"
                    : state.func_177229_b(CopperPotBlock.SUPPORT) ? "tray" : "none";
                // For example a pot facing north with a handle maps to variant
                // "facing=north,support=handle"; properties left out of the string do not split
                // the model.
                return new ModelResourceLocation(ModBlocks.COPPER_POT.getRegistryName(), "facing="
                    + state.func_177229_b(CopperPotBlock.FACING).func_176610_l() + ",support=" + support);
            }
        });
        ModelLoader.setCustomStateMapper(ModBlocks.STICKY_BASKET, new StateMapperBase() {
            @Override
            protected ModelResourceLocation func_178132_a(IBlockState state) {
                // A basket facing up and not waterlogged maps to "facing=up,waterlogged=false".
                return new ModelResourceLocation(ModBlocks.STICKY_BASKET.getRegistryName(), "facing="
                    + state.func_177229_b(StickyBasketBlock.field_176387_N).func_176610_l()
                    + ",waterlogged=" + state.func_177229_b(StickyBasketBlock.WATERLOGGED));
            }
        });
    }
}
