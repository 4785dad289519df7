/*
 * Holds an immutable snapshot of request parameters in insertion order, with EMPTY shared by
 * requests that carry none.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values a request carries to its components, by key (Coil's Parameters); entries map a key to its entry. */
public final class Parameters {
    public static final Parameters EMPTY = new Parameters(Collections.emptyMap());

    public final Map entries;

    public Parameters(Map entries) {
        // Copying into a LinkedHashMap before wrapping keeps the source's order and stops later
        // changes to the caller's map from showing through.
        this.entries = Collections.unmodifiableMap(new LinkedHashMap(entries));
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }
}
