/*
 * An immutable wrapper of one float multiplier with value equality. Float.compare and
 * Float.hashCode agree with each other, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

/**
 * Compose's BaselineShift under its short name: how far the baseline moves, as a fraction of the
 * font's ascent (0.5 = superscript, -0.5 = subscript).
 */
public final class bt {
    public final float multiplier;

    public bt(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof bt && Float.compare(multiplier, ((bt) o).multiplier) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(multiplier);
    }

    @Override
    public String toString() {
        return "BaselineShift(multiplier=" + multiplier + ")";
    }
}
