/*
 * Holds static helpers only; the private constructor keeps the class from ever being instantiated.
 */
package unnamed;

import java.util.Objects;

/** Null-safe object helpers. Members are added by whoever needs one. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Kotlin ==: both null, or a.equals(b). */
    public static boolean equalsSafe(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
