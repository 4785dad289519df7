/*
 * Provides one shared, read-only empty map. The private constructor allows only the instance a,
 * and entrySet always returns an empty set, so every AbstractMap read sees no entries and writes
 * are refused.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * Static values of several areas; a is the shared empty map (Kotlin's emptyMap(), the EmptyMap
 * object: files hold it as a w71 and as a Map, so the object is a read-only empty map of this
 * class). Grab-bag: add members by insertion.
 */
public final class w71 extends AbstractMap<Object, Object> {
    public static final w71 a = new w71();

    private w71() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
