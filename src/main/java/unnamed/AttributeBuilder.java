/*
 * Collects string attributes in a LinkedHashMap. A repeated key replaces its value but keeps its
 * first position.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds an attribute map in insertion order. */
public final class AttributeBuilder {
    private final LinkedHashMap<String, String> map = new LinkedHashMap<>();

    /** Sets key; returns the previous value. */
    public Object put(String key, String value) {
        return map.put(key, value);
    }

    public void putAll(Map values) {
        for (Object e : values.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            // Values are stringified except null, which stays null; a null key becomes "null".
            map.put(String.valueOf(entry.getKey()), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
    }

    public LinkedHashMap toMap() {
        // Returns a copy, so later puts are not seen by maps already handed out.
        return new LinkedHashMap(map);
    }
}
