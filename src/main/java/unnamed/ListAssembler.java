/*
 * Collects items as an ArrayList; build copies them into a fresh list wrapped as unmodifiable, so
 * later adds don't reach lists already built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A list being built (Kotlin's buildList builder): add/addAll, then build() gives the read-only list. */
public final class ListAssembler extends ArrayList implements ItemList {
    @Override
    public List build() {
        return Collections.unmodifiableList(new ArrayList(this));
    }
}
