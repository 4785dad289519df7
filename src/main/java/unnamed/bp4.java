/*
 * An immutable value holding a shadow's six parameters, with field-by-field equality and hashing.
 */
package unnamed;

/**
 * A shadow's geometry and paint (Compose's Shadow): a blur radius and b spread (dp), c offset
 * (packed DpOffset), e colour (packed), f alpha, d blend mode (see {@link BlendModes}). Equal
 * values give equal shadows (cache keys compare them).
 */
public final class bp4 {
    public final float a;
    public final float b;
    public final long c;
    public final int d;
    public final long e;
    public final float f;

    /**
     * The constructor order is radius, spread, offset, color, alpha, blendMode, but the field
     * letters differ: color goes to e and blendMode to d.
     */
    public bp4(float radius, float spread, long offset, long color, float alpha, int blendMode) {
        this.a = radius;
        this.b = spread;
        this.c = offset;
        this.e = color;
        this.f = alpha;
        this.d = blendMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof bp4)) {
            return false;
        }
        bp4 o = (bp4) other;
        // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches
        // Float.hashCode; the packed longs and the mode compare as plain numbers.
        return Float.compare(a, o.a) == 0 && Float.compare(b, o.b) == 0 && c == o.c && d == o.d && e == o.e
                && Float.compare(f, o.f) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order a to f, multiplying by 31 at each step, so equal shadows
        // always hash alike.
        int h = Float.hashCode(a);
        h = h * 31 + Float.hashCode(b);
        h = h * 31 + Long.hashCode(c);
        h = h * 31 + d;
        h = h * 31 + Long.hashCode(e);
        return h * 31 + Float.hashCode(f);
    }

    @Override
    public String toString() {
        // The packed offset and colour print as raw long numbers and are not unpacked.
        return "Shadow(radius=" + a + ", spread=" + b + ", offset=" + c + ", color=" + e + ", alpha=" + f + ", blendMode=" + d + ")";
    }
}
