package unnamed;

import java.util.Collections;
import java.util.Map;

/** The shared read-only empty map. */
public final class ConstantMaps {
    public static final Map EMPTY = Collections.emptyMap();

    private ConstantMaps() {
    }
}
