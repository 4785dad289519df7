/*
 * Converts colours between two spaces by way of XYZ. transform has from.toXyz and then to.fromXyz
 * rewrite the same array in place, then clamps each of the first three components to the
 * destination's min..max. The three-float overload works on a fresh array, so the caller's values
 * stay untouched.
 */
package unnamed;

/**
 * Converts colours from one colour space to another (Compose's Connector): through CIE XYZ (D65);
 * intent 0 = perceptual, 1 = relative, 2 = saturation, 3 = absolute (all the same here: the
 * spaces map their whole range, values are clamped to the destination's range).
 */
public class hj0 {
    public final xc0 source;
    public final xc0 destination;
    public final int intent;

    public hj0(xc0 source, xc0 destination, int intent) {
        this.source = source;
        this.destination = destination;
        this.intent = intent;
    }

    /** Converts the first three components of values in place and returns the array. */
    public float[] transform(float[] values) {
        ColorSpaceRef2 from = (ColorSpaceRef2) source;
        ColorSpaceRef2 to = (ColorSpaceRef2) destination;
        from.toXyz(values);
        to.fromXyz(values);
        for (int c = 0; c < 3; c++) {
            // Clamp example: with a range of 0..1, a result of 1.2 becomes 1 and -0.1 becomes 0.
            values[c] = Math.max(to.minValue(c), Math.min(to.maxValue(c), values[c]));
        }
        return values;
    }

    /** The converted colour of r, g, b in a new array. */
    public float[] transform(float r, float g, float b) {
        return transform(new float[] {r, g, b});
    }
}
