/*
 * Wraps a map of keys to elements as a JSON object node and forwards every Map method to a
 * read-only view of that map.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A JSON object (kotlinx.serialization.json JsonObject) of the project's element tree: a read-only
 * map from key to element, keys in the order given.
 */
public final class ObjectNode extends c72 implements Map, JsonObject {
    public final Map content;

    public ObjectNode(Map content) {
        // unmodifiableMap gives a view, not a copy: later changes to the caller's map show
        // through, and put, remove, putAll and clear here throw UnsupportedOperationException.
        this.content = Collections.unmodifiableMap(content);
    }

    @Override
    public int size() {
        return content.size();
    }

    @Override
    public boolean isEmpty() {
        return content.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return content.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return content.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        // Returns null both for an absent key and for a key mapped to null.
        return content.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return content.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return content.remove(key);
    }

    @Override
    public void putAll(Map m) {
        content.putAll(m);
    }

    @Override
    public void clear() {
        content.clear();
    }

    @Override
    public Set keySet() {
        return content.keySet();
    }

    @Override
    public Collection values() {
        return content.values();
    }

    @Override
    public Set entrySet() {
        return content.entrySet();
    }

    @Override
    public boolean equals(Object other) {
        // Only another ObjectNode with equal content counts as equal, so a plain Map with the same
        // entries does not, though hashCode still matches the content map's hash.
        return other instanceof ObjectNode && content.equals(((ObjectNode) other).content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }
}
