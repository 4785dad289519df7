/*
 * Exposes Kotlin's shared empty list under three field names; all three hold one object, so
 * identity checks between them agree.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/** The shared empty list (Kotlin's emptyList()) under the names the files use. Grab-bag: add members by insertion. */
public final class Empty {
    public static final List INSTANCE = EmptyList.INSTANCE;
    public static final List LIST = EmptyList.INSTANCE;
    public static final List list = EmptyList.INSTANCE;

    private Empty() {
    }
}
