/*
 * Int and float overloads that only forward to TextUnit.sp and return its packed long unchanged.
 */
package unnamed;

/** Text units (Compose's Int.sp / Float.sp): packed TextUnit longs, see {@link TextUnit}. */
public final class Units {
    private Units() {
    }

    public static long sp(int value) {
        return TextUnit.sp(value);
    }

    public static long sp(float value) {
        return TextUnit.sp(value);
    }
}
