// Stand-in for Minecraft 1.12.2's net.minecraft.world.World: an in-memory world of blocks, tile entities and entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    /** Stand-in record of the sounds and world events played, one line each. */
    public final List<String> recordedEvents = new ArrayList<String>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
    private long totalWorldTime;
    private long seed;

    public World(boolean remote) { this(remote, 0); }

    public World(boolean remote, int dimension) {
        this.field_72995_K = remote;
        this.field_73011_w = new WorldProvider(dimension);
    }

    public void setSeed(long seed) {
        this.seed = seed;
        this.field_73012_v.setSeed(seed);
    }

    public long func_72905_C() { return seed; }
    public long func_82737_E() { return totalWorldTime; }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    @Override
    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a; }

    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }

    public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }

    /** Flag 1 updates the neighbours; tile entities stay while the block stays the same. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        // There is no height limit here, while Minecraft returns false for positions outside y 0
        // to 255.
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block oldBlock = old.func_177230_c();
        Block newBlock = state.func_177230_c();
        if (newBlock == Blocks.field_150350_a) blocks.remove(pos);
        else blocks.put(pos, state);
        if (oldBlock != newBlock) {
            if (!field_72995_K) oldBlock.func_180663_b(this, pos, old);
            TileEntity tile = tileEntities.get(pos);
            if (tile != null) func_175713_t(pos);
        }
        if (oldBlock != newBlock && !field_72995_K) newBlock.func_176213_c(this, pos, state);
        if (newBlock.hasTileEntity(state) && tileEntities.get(pos) == null && func_180495_p(pos) == state) {
            TileEntity tile = newBlock.createTileEntity(this, state);
            if (tile != null) func_175690_a(pos, tile);
        }
        if ((flags & 1) != 0) func_175685_c(pos, newBlock);
        return true;
    }

    public void func_175685_c(BlockPos pos, Block changed) {
        // Neighbours are visited in the order down, up, north, south, west, east here, while
        // Minecraft goes west, east, down, up, north, south and first fires a Forge event that can
        // cancel the update.
        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos neighbour = pos.func_177972_a(facing);
            IBlockState state = func_180495_p(neighbour);
            state.func_177230_c().func_189540_a(state, this, neighbour, changed, pos);
        }
    }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) return false;
        func_175718_b(2001, pos, Block.func_176210_f(state));
        if (dropBlock) state.func_177230_c().func_176226_b(this, pos, state, 0);
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    public void func_175690_a(BlockPos pos, TileEntity tile) {
        func_175713_t(pos);
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tile.func_145829_t();
        tileEntities.put(pos, tile);
        field_147482_g.add(tile);
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity tile = tileEntities.remove(pos);
        if (tile != null) {
            tile.func_145843_s();
            field_147482_g.remove(tile);
        }
    }

    /**
     * Always adds the entity and returns true, while Minecraft can refuse, for example when the
     * entity's chunk is not loaded or a Forge event cancels the spawn.
     */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        return true;
    }

    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        recordedEvents.add("sound " + sound + " at " + pos);
    }

    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        recordedEvents.add("sound " + sound + " at (" + x + ", " + y + ", " + z + ")");
    }

    public void func_175718_b(int type, BlockPos pos, int data) {
        recordedEvents.add("event " + type + " at " + pos + " data " + data);
    }

    /** Powered when a redstone block touches the position. */
    public boolean func_175640_z(BlockPos pos) {
        for (EnumFacing facing : EnumFacing.values()) {
            if (func_180495_p(pos.func_177972_a(facing)).func_177230_c() == Blocks.field_150451_bX) return true;
        }
        return false;
    }

    /**
     * Always true here, while Minecraft asks the world provider, and the server adds spawn
     * protection.
     */
    public boolean func_175660_a(EntityPlayer player, BlockPos pos) { return true; }

    /**
     * Stand-in helper: walks the player's look one tenth of a block at a time and reports the first
     * block hit (liquids only when asked).
     */
    @Nullable
    public RayTraceResult rayTraceFromPlayer(EntityPlayer player, double reach, boolean useLiquids) {
        double yaw = Math.toRadians(player.field_70177_z);
        double pitch = Math.toRadians(player.field_70125_A);
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        double dy = -Math.sin(pitch);
        double dz = Math.cos(yaw) * Math.cos(pitch);
        double x = player.field_70165_t;
        double y = player.field_70163_u + player.func_70047_e();
        double z = player.field_70161_v;
        BlockPos last = new BlockPos(x, y, z);
        for (double travelled = 0.0D; travelled <= reach; travelled += 0.1D) {
            BlockPos pos = new BlockPos(x + dx * travelled, y + dy * travelled, z + dz * travelled);
            if (pos.equals(last) && travelled > 0.0D) continue;
            IBlockState state = func_180495_p(pos);
            boolean liquid = state.func_185904_a().func_76224_d();
            if (!func_175623_d(pos) && (!liquid || useLiquids)) {
                return new RayTraceResult(RayTraceResult.Type.BLOCK, sideBetween(last, pos), pos);
            }
            last = pos;
        }
        return null;
    }

    private static EnumFacing sideBetween(BlockPos from, BlockPos hit) {
        for (EnumFacing facing : EnumFacing.values()) {
            if (hit.func_177972_a(facing).equals(from)) return facing;
        }
        return EnumFacing.UP;
    }

    /** Stand-in helper: one world tick, ticking every tickable tile entity. */
    public void tick() {
        for (TileEntity tile : new ArrayList<TileEntity>(field_147482_g)) {
            if (!tile.func_145837_r() && tile instanceof ITickable) ((ITickable) tile).func_73660_a();
        }
        totalWorldTime++;
    }
}
