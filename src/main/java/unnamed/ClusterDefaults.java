/*
 * Holds how a cluster is painted, storing each value under two names that always match. Equality,
 * hashing and printing use one name from each pair.
 */
package unnamed;

import java.util.Objects;

/**
 * How a cluster (subgraph, package, boundary) is painted: fill, stroke and stroke width, null
 * when the theme decides (fill/fillColor, stroke/strokeColor, strokeWidth/lineThickness name the
 * same values). {@link ClusterStyle} is the same style under another name.
 */
public class ClusterDefaults {
    /**
     * All three values are null, so the theme decides everything.
     */
    public static final ClusterDefaults DEFAULT = new ClusterDefaults(null, null, null);

    public final Color fill;
    public final Color fillColor;
    public final Color stroke;
    public final Color strokeColor;
    public final Float strokeWidth;
    public final Float lineThickness;

    public ClusterDefaults(ColorValue fill, ColorValue stroke, Float strokeWidth) {
        // Color.of converts each ColorValue. The alias fields copy the results, so both names
        // always agree.
        this.fill = Color.of(fill);
        this.fillColor = this.fill;
        this.stroke = Color.of(stroke);
        this.strokeColor = this.stroke;
        this.strokeWidth = strokeWidth;
        this.lineThickness = strokeWidth;
    }

    /** Only a stroke width, fill and stroke left to the theme (the mask's bits 1 and 2). */
    public ClusterDefaults(Float strokeWidth, int mask) {
        this(null, null, strokeWidth);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClusterDefaults)) {
            return false;
        }
        ClusterDefaults o = (ClusterDefaults) other;
        // Comparing one field of each alias pair is enough, because the constructor sets both
        // fields of a pair equal.
        return Objects.equals(this.fill, o.fill) && Objects.equals(this.stroke, o.stroke)
                && Objects.equals(this.strokeWidth, o.strokeWidth);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.fill, this.stroke, this.strokeWidth);
    }

    @Override
    public String toString() {
        // Both this class and ClusterStyle print as ClusterStyle(...).
        return "ClusterStyle(fill=" + this.fill + ", stroke=" + this.stroke + ", strokeWidth=" + this.strokeWidth + ")";
    }
}
