// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.ModelLoader: records item models and state mappers.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.item.Item;

public class ModelLoader {
    /** Stand-in records: item (and meta 0) to model, block to custom state mapper. */
    public static final Map<Item, ModelResourceLocation> ITEM_MODELS = new HashMap<Item, ModelResourceLocation>();
    public static final Map<Block, IStateMapper> STATE_MAPPERS = new HashMap<Block, IStateMapper>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        // Other metadata is dropped, unlike Forge, which records every meta.
        if (metadata == 0) ITEM_MODELS.put(item, model);
    }

    public static void setCustomStateMapper(Block block, IStateMapper mapper) { STATE_MAPPERS.put(block, mapper); }
}
