/*
 * Forwarders to ComposeUtilsKt for setting values on the current node, plus two helpers. until
 * turns an exclusive upper bound into an inclusive IndexRange. parseTokenMap reads key=value lines
 * into an insertion-ordered map.
 */
package unnamed;

/**
 * Grab-bag; owners add the members their files call. Runtime (compose): node updaters and until.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void set(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void updateKeyHash(Object composer, int hash, Object setter) {
        // The hash goes through the same set call as any other value.
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void applyAttachHook(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** from until to (kotlin until), as an IndexRange (fields first/last; grab: DiagramStyles reads them). */
    public static IndexRange until(int from, int to) {
        // Example: until(0, 3) is IndexRange(0, 2). For to == Integer.MIN_VALUE, to - 1 would
        // overflow, so IndexRange(1, 0) is returned instead, with first above last.
        return to <= Integer.MIN_VALUE ? new IndexRange(1, 0) : new IndexRange(from, to - 1);
    }

    /** "key=value" lines (blank lines and lines without '=' skipped; key and value trimmed) as a map, in order (grab). */
    public static java.util.Map parseTokenMap(String text) {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap();
        if (text == null) {
            return map;
        }
        // Splits on both LF and CRLF line ends.
        for (String line : text.split("\\r?\\n")) {
            int eq = line.indexOf('=');
            // eq <= 0 skips lines without '=' and lines that start with it. A repeated key
            // replaces the earlier value but keeps the first position.
            if (eq <= 0) {
                continue;
            }
            map.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
        return map;
    }
}
