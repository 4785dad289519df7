/*
 * Boxed dp float ordered through Dp.compare, while equals and hashCode use Float's exact bit-level
 * comparison.
 */
package unnamed;

/** A Dp value boxed under its short name (field a, the dp); a(x, y) compares two dp values (see {@link Dp}). */
public final class u01 implements Comparable<u01>, DpValue {
    public final float a;

    public u01(float value) {
        this.a = value;
    }

    /** Compares two dp values (NaN, unspecified, compares equal to anything). */
    public static int a(float x, float y) {
        return Dp.compare(x, y);
    }

    @Override
    public float value() {
        return a;
    }

    @Override
    public int compareTo(u01 other) {
        return a(a, other.a);
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare treats NaN as equal to NaN and 0f as unequal to -0f, so u01(0f) and
        // u01(-0f) are not equal.
        return other instanceof u01 && Float.compare(((u01) other).a, a) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a);
    }

    @Override
    public String toString() {
        return Dp.format(a);
    }
}
