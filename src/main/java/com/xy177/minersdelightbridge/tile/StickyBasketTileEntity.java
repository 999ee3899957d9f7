/*
 * Keeps the basket block's ENABLED property equal to the inverse of a world query at its position,
 * writing the state only on the server and only when it differs, then runs the inherited update.
 */
package com.xy177.minersdelightbridge.tile;

import com.wdcftgg.farmersdelightlegacy.common.block.BlockBasket;
import com.wdcftgg.farmersdelightlegacy.common.tile.TileEntityBasket;

import net.minecraft.block.state.IBlockState;

public final class StickyBasketTileEntity extends TileEntityBasket {

    public void func_73660_a() {
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
            if (state.func_177230_c() instanceof BlockBasket) {
                boolean enabled = !this.field_145850_b.func_175640_z(this.field_174879_c);
                if (state.func_177229_b(BlockBasket.ENABLED) != enabled) {
                    this.field_145850_b.func_180501_a(this.field_174879_c, state.func_177226_a(BlockBasket.ENABLED, enabled), 2);
                }
            }
        }

        super.func_73660_a();
    }
}
