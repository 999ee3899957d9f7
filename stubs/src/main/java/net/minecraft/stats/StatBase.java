// Stand-in for Minecraft 1.12.2's net.minecraft.stats.StatBase: a named statistic.
package net.minecraft.stats;

public class StatBase {
    public final String field_75975_e;

    public StatBase(String id) { this.field_75975_e = id; }

    /**
     * Matches subclasses too, while Minecraft requires the same class.
     */
    @Override public boolean equals(Object other) { return other instanceof StatBase && field_75975_e.equals(((StatBase) other).field_75975_e); }
    @Override public int hashCode() { return field_75975_e.hashCode(); }
}
