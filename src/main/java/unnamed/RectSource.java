/*
 * A value wrapper around platform Insets, with a shared NONE constant. combine keeps the larger
 * inset on each side: left 4 combined with left 10 gives left 10. Equality, hashing and text all
 * defer to the wrapped Insets, so wrappers of equal insets act as the same map key.
 */
package unnamed;

import android.graphics.Insets;

/** Insets of one kind (androidx Insets) over the platform's android.graphics.Insets. */
public final class RectSource {
    public static final RectSource NONE = new RectSource(Insets.NONE);

    public final Insets insets;

    public RectSource(Insets insets) {
        this.insets = insets;
    }

    /** The larger of each side (Insets.max). */
    public static RectSource combine(RectSource a, RectSource b) {
        return new RectSource(Insets.max(a.insets, b.insets));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RectSource && ((RectSource) o).insets.equals(insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }

    @Override
    public String toString() {
        return insets.toString();
    }
}
