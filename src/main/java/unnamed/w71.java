package unnamed;

import java.util.Collections;
import java.util.Map;

/** Static values of several areas; a is the shared empty map (Kotlin's emptyMap()). Grab-bag: add members by insertion. */
public final class w71 {
    public static final Map a = Collections.emptyMap();

    private w71() {
    }
}
