package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A string-keyed property map that is built up with put and then frozen: build(), frozen(),
 * freeze() and toImmutable() give a read-only copy (a put on it throws). Insertion order is kept.
 */
public class PropertyMap extends LinkedHashMap {
    private boolean readOnly;

    public PropertyMap() {
    }

    public PropertyMap(Map values) {
        super(values);
    }

    @Override
    public Object put(Object key, Object value) {
        if (this.readOnly) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        return super.put(key, value);
    }

    @Override
    public void putAll(Map map) {
        if (this.readOnly) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        super.putAll(map);
    }

    public final void putAll(Object map) {
        if (map instanceof Map) {
            putAll((Map) map);
        }
    }

    @Override
    public Object remove(Object key) {
        if (this.readOnly) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        if (this.readOnly) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        super.clear();
    }

    /** Makes this map read-only and returns it. */
    protected final PropertyMap seal() {
        this.readOnly = true;
        return this;
    }

    public PropertyMap build() {
        return new PropertyMap(this).seal();
    }

    public final PropertyMap frozen() {
        return build();
    }

    public final PropertyMap toImmutable() {
        return build();
    }

    public final PropertyMap freeze() {
        return build();
    }

    /** Whether a value is stored under key (containsKey; the semantics name). (grab2) */
    public boolean contains(Object key) {
        return containsKey(key);
    }

    /** get under its short name (a semantics configuration's props read as lm4.a). (s4b) */
    public Object g(Object key) {
        return get(key);
    }

    /** contains under its short name. (s4b) */
    public boolean b(Object key) {
        return containsKey(key);
    }
}
