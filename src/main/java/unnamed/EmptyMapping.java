/*
 * Holds Java's immutable empty map; it is equal to EmptyLists.MAP but a different object.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** The empty map (a layout result with no alignment lines). */
public final class EmptyMapping {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMapping() {
    }
}
