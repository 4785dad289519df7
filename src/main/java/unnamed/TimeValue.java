/*
 * Wraps a packed width and height; the getters unpack through IntSizes on each call, while equals
 * and hashCode use the raw long, so instances are equal exactly when their packed bits match, and
 * toString prints like "120 x 40".
 */
package unnamed;

/** A boxed packed IntSize (Compose's IntSize) as onSizeChanged listeners receive it (FrameTimeHolder). */
public final class TimeValue {
    public final long packedValue;

    public TimeValue(long packedValue) {
        this.packedValue = packedValue;
    }

    /** Whether two packed sizes are the same value. */
    public static boolean areSame(long first, long second) {
        return first == second;
    }

    public int getWidth() {
        return IntSizes.width(packedValue);
    }

    public int getHeight() {
        return IntSizes.height(packedValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeValue && ((TimeValue) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return getWidth() + " x " + getHeight();
    }
}
