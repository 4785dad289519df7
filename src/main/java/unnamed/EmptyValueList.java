/*
 * Holds Java's immutable empty list, shared by all readers; adding to it throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared empty list. */
public final class EmptyValueList {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyValueList() {
    }
}
