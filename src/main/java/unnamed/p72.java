/*
 * Wraps its own copy of a name-to-element map, compares and hashes by that copy, and prints by
 * building an ObjectNode each time toString runs.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object built from a map of names to JSON elements (kotlinx JsonObject(map)); toString is
 * its JSON text. Nested p72 values are printed as objects too.
 */
public final class p72 extends c72 {
    public final Map content;

    public p72(Map content) {
        // Calling getClass makes a null map fail here with NullPointerException, before any copy
        // is made.
        content.getClass();
        // The copy keeps insertion order and is unaffected by later changes to the caller's map.
        this.content = new LinkedHashMap(content);
    }

    /** The same object in the project's element tree. */
    private ObjectNode toObjectNode() {
        Map converted = new LinkedHashMap();
        for (Object o : content.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Object value = entry.getValue();
            // Only values that are themselves p72 are converted, recursively; every other value
            // goes in unchanged.
            converted.put(entry.getKey(), value instanceof p72 ? ((p72) value).toObjectNode() : value);
        }
        return new ObjectNode(converted);
    }

    @Override
    public String toString() {
        return toObjectNode().toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p72 && ((p72) other).content.equals(content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }
}
