/*
 * Holds one mutable item list, created empty, that callers fill directly.
 */
package unnamed;

import java.util.ArrayList;

/** A list kept as state: its items. */
public final class ListState {
    public final ArrayList items = new ArrayList();
}
