/*
 * Re-exposes EmptyLists.LIST as a List-typed constant; it is that same object.
 */
package unnamed;

import java.util.List;

/** The shared empty collections under the name some diagram files read. */
public final class EmptyCollections {
    /** The shared empty, read-only list. */
    public static final List LIST = EmptyLists.LIST;

    private EmptyCollections() {
    }
}
