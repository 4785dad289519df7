/*
 * Holds one nullable fill colour, and equality, hashing and the string form depend only on that
 * colour.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PendingActionStyle {
    public final ColorValue fill;

    public PendingActionStyle(ColorValue colorValue) {
        this.fill = colorValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingActionStyle)) {
            return false;
        }
        PendingActionStyle pendingActionStyle = (PendingActionStyle) obj;
        return Intrinsics.areEqual(this.fill, pendingActionStyle.fill);
    }

    public final int hashCode() {
        ColorValue colorValue = this.fill;
        // A null fill hashes to 0; otherwise the hash is the colour's int value, which
        // Integer.hashCode returns unchanged.
        if (colorValue == null) {
            return 0;
        }
        return Integer.hashCode(colorValue.value);
    }

    public final String toString() {
        return "PendingActionStyle(fill=" + this.fill + ")";
    }
}
