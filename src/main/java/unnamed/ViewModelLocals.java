/*
 * Static holder for one composition local whose default is an empty immutable map, so reading it
 * with no provider above gives no keys rather than null.
 */
package unnamed;

import java.util.Collections;

/**
 * LOCAL_STORE: the keys of the navigation entries around the current content, by the entry's
 * Kotlin class (a Map KClass -> key; empty outside any entry). An entry decorator provides the
 * outer map plus its own entry.
 */
public final class ViewModelLocals {
    public static final CompositionLocal LOCAL_STORE = CompositionLocal.withDefault(Collections.emptyMap(), "LocalNavEntryKeys");

    private ViewModelLocals() {
    }
}
