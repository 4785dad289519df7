/*
 * Wraps a packed colour in an object. Equality and hash depend only on the long a, toString hands
 * off to ColorOps.describe, and the static b derives a colour with a new alpha.
 */
package unnamed;

/**
 * Short name for a boxed colour (Compose's Color value class): {@code a} is the packed colour
 * (see {@link ColorOps}); the statics are Compose's Color constants kept by the short names
 * (b Black, c Gray, d White, e Red, f Green, g Blue, h Yellow, i Cyan, j Magenta, k Transparent,
 * l Unspecified); {@code b(alpha, color)} is Color.copy(alpha = ...).
 */
public final class oc0 {
    /**
     * The static field b and the static method b(float, long) share a name; Java tells them apart
     * by use, a field read or a call.
     */
    public static final long b = ColorOps.Black;
    public static final long c = ColorOps.Gray;
    public static final long d = ColorOps.White;
    public static final long e = ColorOps.Red;
    public static final long f = ColorOps.Green;
    public static final long g = ColorOps.Blue;
    public static final long h = ColorOps.Yellow;
    public static final long i = ColorOps.Cyan;
    public static final long j = ColorOps.Magenta;
    public static final long k = ColorOps.Transparent;
    public static final long l = ColorOps.Unspecified;

    public final long a;

    public oc0(long color) {
        this.a = color;
    }

    /** {@code color} with alpha {@code alpha}. */
    public static long b(float alpha, long color) {
        return ColorOps.withAlpha(alpha, color);
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers are equal exactly when their packed longs match bit for bit, which keeps
        // equals consistent with the Long.hashCode below.
        return o instanceof oc0 && ((oc0) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return ColorOps.describe(a);
    }
}
