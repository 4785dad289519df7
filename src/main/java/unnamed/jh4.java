/*
 * Static equality and text helpers for packed scale factors that delegate to ZoomUnits; the class
 * is never instantiated.
 */
package unnamed;

/**
 * Compose's ScaleFactor (x and y packed like an Offset) under its short name: a equals, c
 * toString. The field a is the class's stability flag (0: stable), read before the helpers.
 */
public final class jh4 {
    /**
     * Fixed at 0; it shares its name with the method a, and Java tells the two apart by use.
     */
    public static final int a = 0;

    private jh4() {
    }

    /** Whether the two packed scale factors are the same. */
    public static boolean a(long first, long second) {
        return ZoomUnits.sameValue(first, second);
    }

    /** "ScaleFactor(x, y)". */
    public static String c(long scale) {
        return ZoomUnits.describeZoom(scale);
    }
}
