/*
 * Wraps an int mode with value equality and a readable name: 0 is Polite, 1 is Assertive, any
 * other value is Unknown.
 */
package unnamed;

public final class LiveRegionMode {
    public final int mode;

    public LiveRegionMode(int i) {
        this.mode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        int thisMode;
        // A null argument or any other type is unequal; two instances are equal exactly when their
        // modes match.
        if (!(obj instanceof LiveRegionMode)) {
            z = false;
        } else {
            LiveRegionMode other = (LiveRegionMode) obj;
            thisMode = this.mode;
            z = (thisMode == other.mode);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Hashes only the mode, which matches equals.
        return Integer.hashCode(this.mode);
    }

    @Override
    public final String toString() {
        int i = this.mode;
        if (i == 0) {
            return "Polite";
        } else {
            return i == 1 ? "Assertive" : "Unknown";
        }
    }
}
