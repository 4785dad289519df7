/*
 * An immutable pair of arrow head dimensions with value-based equality; DEFAULT is 8 by 8.
 */
package unnamed;

/** Arrow head size of a theme: length along the edge and width across it. */
public final class ArrowDefaults {
    public static final ArrowDefaults DEFAULT = new ArrowDefaults(8.0f, 8.0f);

    public final float length;
    public final float width;

    public ArrowDefaults(float length, float width) {
        this.length = length;
        this.width = width;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // Float.hashCode values used below.
        return other instanceof ArrowDefaults && Float.compare(((ArrowDefaults) other).length, this.length) == 0
                && Float.compare(((ArrowDefaults) other).width, this.width) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.length) * 31 + Float.hashCode(this.width);
    }
}
