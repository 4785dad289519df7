/*
 * Holds only a composition local whose default is an immutable empty set named "ActiveKeys"; the
 * private constructor prevents instances.
 */
package unnamed;

import java.util.Collections;

/**
 * The keys of the entries shown elsewhere at the moment (Compose navigation's entries excluded from
 * the current scene): an entry whose key is in the set is not composed here. Empty by default.
 */
public final class ActiveKeys {
    public static final CompositionLocal LOCAL = CompositionLocal.withDefault(Collections.emptySet(), "ActiveKeys");

    private ActiveKeys() {
    }
}
