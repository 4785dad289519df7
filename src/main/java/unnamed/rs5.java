/*
 * Stores a white point's x and y chromaticity and derives its XYZ value from them.
 */
package unnamed;

/**
 * A white point as chromaticity coordinates (Compose's WhitePoint): a = x, b = y. {@link #a()} is
 * its XYZ tristimulus value with Y = 1.
 */
public class rs5 {
    public final float a;
    public final float b;

    public rs5(float x, float y) {
        this.a = x;
        this.b = y;
    }

    /** The XYZ values (Y = 1) of this white point, in a new array. */
    public float[] a() {
        // X = x / y and Z = (1 − x − y) / y. For x 0.25 and y 0.5 this gives [0.5, 1, 0.5]. A y of
        // 0 yields infinite or NaN values.
        return new float[] {a / b, 1.0F, (1.0F - a - b) / b};
    }

    @Override
    public boolean equals(Object other) {
        // Compares both coordinates exactly as floats, so values differing in the last bit are
        // different points.
        return other instanceof rs5 && ((rs5) other).a == a && ((rs5) other).b == b;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(a) * 31 + Float.floatToIntBits(b);
    }

    @Override
    public String toString() {
        return "WhitePoint(x=" + a + ", y=" + b + ")";
    }
}
