/*
 * Collects unrelated static helpers: map building and capacity sizing, hash mixing, window inset
 * flags, array copying, pointer press transitions, and thin forwards to library and project
 * functions.
 */
package unnamed;

/** Static helpers. */
public class vs2 {
    /** Parses a media type such as "text/plain; charset=utf-8"; IllegalArgumentException if malformed. */
    public static iw2 B(String text) {
        return new iw2(okhttp3.MediaType.get(text));
    }

    /** The HashMap capacity that holds expectedSize entries without growing (kotlin mapCapacity) (compose). */
    public static int H(int expectedSize) {
        // A negative size is returned unchanged, so a HashMap built with it throws
        // IllegalArgumentException.
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        // Example: 10 gives (int)(10 / 0.75 + 1) = 14, and 14 slots at load factor 0.75 hold 10.5
        // entries, so no resize happens; 2 gives 3 by the line above.
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }

    /** The viewModel() composable (see ModelProvider.obtain). */
    public static ManagedViewModel Y(kotlin.reflect.KClass modelClass, wq5 owner, ViewModelFactory factory, c73 extras, Object composer) {
        return ModelProvider.obtain(modelClass, owner, factory, extras, composer);
    }

    public static java.util.Map V(java.util.Map map) {
        // An empty map gives the shared empty map; otherwise a LinkedHashMap copy keeps the
        // source's iteration order, and later changes to the source do not show through.
        if (map.isEmpty()) return java.util.Collections.emptyMap();
        return java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap(map));
    }

    /** WindowCompat.setDecorFitsSystemWindows (compose-ui). */
    public static void R(android.view.Window window, boolean decorFitsSystemWindows) {
        // From API 30 the window method is used; older releases toggle the layout-stable and
        // hide-navigation layout flags on the decor view instead.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        } else {
            android.view.View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            int layoutFlags = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            // Fitting clears both flags and not fitting sets them; all other visibility bits are
            // kept as they were.
            decor.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~layoutFlags : flags | layoutFlags);
        }
    }

    /** FNV-1a of text's UTF-8 bytes continued from hash (HashUtil.hashString). (grab2) */
    public static long O(long hash, String text) {
        return HashUtil.hashString(hash, text);
    }

    /** hash with value mixed in (HashUtil.mix). (grab2) */
    public static long Q(long hash, long value) {
        return HashUtil.mix(hash, value);
    }

    /** hash with each value mixed in, in order (Q applied left to right). (grab2) */
    public static long P(long hash, long... values) {
        // With no values the hash comes back unchanged; example: P(h, 1, 2) equals Q(Q(h, 1), 2).
        long result = hash;
        for (long value : values) {
            result = HashUtil.mix(result, value);
        }
        return result;
    }

    /** A read-only map of the pairs in order; a later pair with the same key wins (Kotlin's mapOf). (grab2) */
    public static java.util.Map I(sj3... pairs) {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap(H(pairs.length));
        for (sj3 pair : pairs) {
            // A repeated key replaces the value but keeps the position of its first occurrence, as
            // LinkedHashMap does.
            map.put(pair.first, pair.second);
        }
        return java.util.Collections.unmodifiableMap(map);
    }

    /** A SavedStateHandle from the restored state and the default arguments (jg4.createHandle). (grab2) */
    public static jg4 w(android.os.Bundle restoredState, android.os.Bundle defaultState) {
        return jg4.createHandle(restoredState, defaultState);
    }

    /** A copy of the array, cut or zero-padded to {@code length} (Kotlin's copyOf). (lib) */
    public static float[] v(float[] array, int length) {
        // Extra slots are filled with 0f; a negative length throws NegativeArraySizeException.
        return java.util.Arrays.copyOf(array, length);
    }

    /** The pointer went down with this change, consumed or not (Compose's changedToDownIgnoreConsumed). (uh3) */
    public static boolean s(PointerInputChange change) {
        // Example: previousPressed false and pressed true give true; true and true give false.
        return !change.previousPressed && change.pressed;
    }

    /** The pointer went up with this change, consumed or not (Compose's changedToUpIgnoreConsumed). (uh3) */
    public static boolean u(PointerInputChange change) {
        return change.previousPressed && !change.pressed;
    }
}
