/*
 * Holds the JDK's shared immutable empty map under three names; all three are the same object, so
 * any of them can be used.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** The shared read-only empty map. */
public final class ConstantMaps {
    public static final Map EMPTY = Collections.emptyMap();
    /** The same map under the name the Salt layout reads (added by diagram2). */
    public static final Map empty = EMPTY;

    private ConstantMaps() {
    }

    /** The shared empty map (Kotlin's emptyMap()). */
    public static final Map EMPTY_MAP = EMPTY;
}
