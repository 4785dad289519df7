/*
 * Stateless helpers for the Salt layout: finding an element's previous box under either key form,
 * composing child paths, and one step of a string hash.
 */
package unnamed;

import java.util.Map;

/** Small helpers the Salt layout uses to name and re-find element boxes. */
public final class DiagramModels {
    private DiagramModels() {
    }

    /** The box an element had in the previous layout (by plain id; keys are NodeIds or strings), or null. */
    public static Object findMatchingRoute(String id, Map previous) {
        if (previous == null) {
            return null;
        }
        // The NodeId key is tried first and the raw string second, so maps keyed either way are
        // found; when neither key is present the result is null.
        Object v = previous.get(new NodeId(id));
        return v != null ? v : previous.get(id);
    }

    /** A child path: prefix followed by the index ("root." and 2 give "root.2"). */
    public static String keyAt(int index, String prefix) {
        return prefix + index;
    }

    /** One data-class hash step for a nullable string: (hash + its hash, 0 for null) * multiplier. (diag) */
    public static int combineHash(int hash, int multiplier, String text) {
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }
}
