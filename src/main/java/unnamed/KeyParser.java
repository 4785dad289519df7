/*
 * Unrelated static one-liners: string joins, splitting an icon name, an integer hash step, the
 * key-value store accessor, composer cleanup for an unmatched branch, and a map lookup by node id.
 */
package unnamed;

/** Static helpers. */
public class KeyParser {
    /** prefix followed by value's text ("null" for null), as Kotlin's String.plus(Any?). */
    public static String computeTriangleArea(String prefix, Object value) {
        return prefix + value;
    }

    /** Adds the pieces of an icon name split at ':' and '/' ("mdi:book-open" -> mdi, book-open). (s6) */
    public static void addParts(String part, java.util.Collection out) {
        // String.split drops trailing empty pieces but keeps leading and inner ones. "mdi::x" adds
        // mdi, "" and x; "mdi:" adds only mdi. part must not be null.
        for (String piece : part.split("[:/]")) {
            out.add(piece);
        }
    }

    /** The app's key-value store (added by chat): MMKV's default instance. */
    public static com.tencent.mmkv.MMKV get() {
        return com.tencent.mmkv.MMKV.defaultMMKV();
    }

    /** {@code (hash + value) * multiplier} (data-class hashCode step; compose-ui). */
    public static int addIntHash(int value, int hash, int multiplier) {
        // Integer.hashCode of an int is the int itself. For example, value 5, hash 2 and
        // multiplier 31 give (2 + 5) * 31 = 217; overflow wraps silently.
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** builder + value + suffix, as text (a StringBuilder chain's toString). (lib) */
    public static String appendWithSuffix(StringBuilder builder, String value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Kotlin's exhaustive-when failure inside a composable (a branch no case matched): closes the
     * replace group opened for key and gives the exception to throw.
     */
    public static RuntimeException invalidBranch(Object composer, int key, boolean isNode) {
        Composer c = (Composer) composer;
        // The group is started and immediately ended, so the composer's group nesting stays
        // balanced. The caller must then throw the returned exception itself.
        c.startReplaceGroup(key);
        c.end(isNode);
        return new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * The value a node-keyed map holds for a node id (the id checked and boxed as key, shown as
     * display in messages): the quadrant renderer's label boxes. (diag4)
     */
    public static Object resolve(String id, String display, java.util.Map byNode) {
        return byNode.get(NodeIdFactory.of(id, display));
    }
}
