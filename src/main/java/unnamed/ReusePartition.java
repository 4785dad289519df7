/*
 * Holds three lists named prefix, dirty and suffix, and builds its equality, hash and string form
 * from all three in that order.
 */
package unnamed;

import java.util.List;

public final class ReusePartition {
    public final List prefix;
    public final List dirty;
    public final List suffix;

    public ReusePartition(List prefix, List dirty, List suffix) {
        // Only prefix is checked for null here; a null dirty or suffix shows up later as a
        // NullPointerException from equals or hashCode.
        prefix.getClass();
        this.prefix = prefix;
        this.dirty = dirty;
        this.suffix = suffix;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReusePartition)) {
            return false;
        }
        ReusePartition partition = (ReusePartition) other;
        return CoroutineUtils.areEqual(this.prefix, partition.prefix) && this.dirty.equals(partition.dirty) && this.suffix.equals(partition.suffix);
    }

    @Override
    public final int hashCode() {
        int result = MapUtils.hashObject(this.prefix.hashCode() * 31, this.dirty, 31);
        return this.suffix.hashCode() + result;
    }

    @Override
    public final String toString() {
        return MapUtils.finish(new StringBuilder("ReusePartition(prefix=").append(this.prefix).append(", dirty=").append(this.dirty).append(", suffix="), this.suffix, ")");
    }
}
