/*
 * Feast block fixed at five servings that exposes a SERVINGS property from 0 to 5 through
 * getServingsProperty; the serving item comes from the supplier, as in its parent.
 */
package com.xy177.minersdelightbridge.block;

import java.util.function.Supplier;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.item.Item;

public final class StuffedSquidFeastBlock extends MinersDelightFeastBlock {
    public static final PropertyInteger SERVINGS = PropertyInteger.func_177719_a("servings", 0, 5);

    public StuffedSquidFeastBlock(Supplier<Item> servingItem) {
        super(5, servingItem);
    }

    public PropertyInteger getServingsProperty() {
        return SERVINGS;
    }
}
