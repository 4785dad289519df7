/*
 * Wraps the long with value equality.
 */
package unnamed;

/** How many grid cells an item spans (Compose's GridItemSpan, a value class over a long): packedValue is the span. */
public final class ItemSpan {
    public final long packedValue;

    public ItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    public int getCurrentLineSpan() {
        // Only the low 32 bits are kept, so a packedValue of 3 reports a span of 3.
        return (int) packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemSpan && ((ItemSpan) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        // Prints the raw long, which equals the span whenever it fits in an int.
        return "GridItemSpan(" + packedValue + ")";
    }
}
