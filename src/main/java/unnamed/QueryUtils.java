/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** Small helpers of several areas. Members are added by whoever needs one. */
public final class QueryUtils {
    private QueryUtils() {
    }

    /** Equal, or both null. */
    public static boolean equalsSafe(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
