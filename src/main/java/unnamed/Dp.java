package unnamed;

public final class Dp implements Comparable {
    public final float value;

    public Dp(float value) {
        super();
        this.value = value;
    }

    public static int compare(float a, float b) {
        // NaN means unspecified, and such a comparison returns 0 instead of ordering NaN last.
        return Float.isNaN(a) || Float.isNaN(b) ? 0 : Float.compare(a, b);
    }

    public static final boolean isEqual(float a, float b) {
        // NaN equals NaN here, and 0.0f differs from -0.0f.
        return Float.compare(a, b) == 0;
    }

    public static String format(float value) {
        // For example, 16f prints as "16.0.dp".
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    @Override
    public int compareTo(Object other) {
        return Dp.compare(this.value, ((Dp)other).value);
    }

    @Override
    public boolean equals(Object other) {
        // Uses Float.compare semantics, unlike compareTo, which returns 0 for any NaN.
        return other instanceof Dp && Float.compare(this.value, ((Dp)other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return Dp.format(this.value);
    }


    /** Dp equality of two raw values (same as isEqual; the name other files use). */
    public static boolean equalTo(float a, float b) {
        return isEqual(a, b);
    }

    /** The text of a raw Dp value (same as format; the name other files use). */
    public static String describe(float value) {
        return format(value);
    }
}
