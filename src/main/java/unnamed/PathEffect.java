/*
 * Stores either dash values or a corner radius, depending on which factory built it; a null
 * intervals array marks the corner form. toAndroid and toString branch on that same test.
 */
package unnamed;

/**
 * A path effect (Compose's PathEffect): a dash pattern with a phase, or corner rounding. It keeps
 * its values and makes the matching android.graphics.PathEffect for a paint.
 */
public final class PathEffect {
    public final float[] intervals;
    public final float phase;
    public final float cornerRadius;

    /**
     * The constructor is private, so instances come only from the two factories, and each factory
     * fills only its own kind of values.
     */
    private PathEffect(float[] intervals, float phase, float cornerRadius) {
        this.intervals = intervals;
        this.phase = phase;
        this.cornerRadius = cornerRadius;
    }

    public static PathEffect dashPathEffect(float[] intervals, float phase) {
        // The array is cloned, so later changes to the caller's array cannot change this effect or
        // its hash.
        return new PathEffect(intervals.clone(), phase, 0f);
    }

    public static PathEffect cornerPathEffect(float radius) {
        return new PathEffect(null, 0f, radius);
    }

    public android.graphics.PathEffect toAndroid() {
        if (intervals != null) {
            // A new android effect is made on every call.
            return new android.graphics.DashPathEffect(intervals, phase);
        }
        return new android.graphics.CornerPathEffect(cornerRadius);
    }

    @Override
    public boolean equals(Object other) {
        // Arrays.equals compares the dash values element by element, so two effects built from
        // separate but equal arrays are equal.
        return other instanceof PathEffect && java.util.Arrays.equals(intervals, ((PathEffect) other).intervals)
                && phase == ((PathEffect) other).phase && cornerRadius == ((PathEffect) other).cornerRadius;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(intervals) * 31 + Float.hashCode(phase) * 7 + Float.hashCode(cornerRadius);
    }

    @Override
    public String toString() {
        return intervals != null ? "DashPathEffect(" + java.util.Arrays.toString(intervals) + ", " + phase + ")"
                : "CornerPathEffect(" + cornerRadius + ")";
    }
}
