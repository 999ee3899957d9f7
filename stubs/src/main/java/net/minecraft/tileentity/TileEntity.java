// Stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntity: block data with NBT and Forge's capability hooks.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity {
    private static final Map<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new HashMap<ResourceLocation, Class<? extends TileEntity>>();

    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;

    public static void func_190560_a(ResourceLocation id, Class<? extends TileEntity> clazz) {
        // A repeated id throws here, while Minecraft's registry replaces the entry.
        if (REGISTRY.containsKey(id)) throw new IllegalArgumentException("Duplicate id: " + id);
        REGISTRY.put(id, clazz);
    }

    @Nullable
    public static ResourceLocation func_190559_a(Class<? extends TileEntity> clazz) {
        for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> entry : REGISTRY.entrySet()) {
            if (entry.getValue() == clazz) return entry.getKey();
        }
        return null;
    }

    public void func_145834_a(World world) { this.field_145850_b = world; }
    public void func_174878_a(BlockPos pos) { this.field_174879_c = pos; }
    public boolean func_145837_r() { return field_145846_f; }
    public void func_145843_s() { this.field_145846_f = true; }
    public void func_145829_t() { this.field_145846_f = false; }

    public void func_145839_a(NBTTagCompound compound) {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        ResourceLocation id = func_190559_a(getClass());
        // An unregistered class writes no id here, while Minecraft throws.
        if (id != null) compound.func_74778_a("id", id.toString());
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    /**
     * Empty here, while Minecraft marks the chunk dirty and updates comparators.
     */
    public void func_70296_d() {
    }

    public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }

    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() { return null; }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
    }

    public void handleUpdateTag(NBTTagCompound tag) { func_145839_a(tag); }

    /**
     * Always false here, while Forge also checks capabilities attached by event.
     */
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) { return false; }

    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) { return null; }
}
