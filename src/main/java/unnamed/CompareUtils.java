/*
 * Two static helpers with no shared state: null-safe equality, and a vertical offset that passes a
 * zero horizontal offset to UiModifiers.offset.
 */
package unnamed;

/** Comparisons and an offset modifier under this name. */
public final class CompareUtils {
    private CompareUtils() {
    }

    /** Null-safe equals (Kotlin's Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        // Null equals only null; otherwise first.equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /** Modifier.offset(y = dy dp): moves the content down by dy (up when negative) without changing its size. */
    public static Modifier offsetY(UiModifier m, float dy) {
        return UiModifiers.offset(m, 0f, dy);
    }
}
