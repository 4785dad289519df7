/*
 * Null-safe equality: two nulls are equal, otherwise the first argument's equals decides.
 */
package unnamed;

/** Null-safe equality (Kotlin's areEqual). */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
