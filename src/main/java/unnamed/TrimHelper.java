/*
 * One helper used while splitting text.
 */
package unnamed;

import java.util.Collection;

/** Adds a trimmed piece of a split list to a collection. */
public final class TrimHelper {
    private TrimHelper() {
    }

    /** Adds part with surrounding whitespace removed to target. */
    public static void addTrimmed(String part, Collection target) {
        // A whitespace-only part adds an empty string, and a null part throws
        // NullPointerException.
        target.add(part.trim());
    }
}
