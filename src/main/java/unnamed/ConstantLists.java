/*
 * Implements a single empty, read-only Map and gathers aliases to it and to the shared empty list.
 * All the map aliases refer to the same object, so an identity comparison against any of them
 * works.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The shared empty read-only map (Kotlin's emptyMap()): EMPTY and INSTANCE are the one object.
 * Members are added by whoever needs one.
 */
public final class ConstantLists implements Map, Serializable {
    /**
     * Must stay first among the static fields: the aliases below copy it during class
     * initialisation and would be null if they were declared before it.
     */
    public static final ConstantLists INSTANCE = new ConstantLists();
    public static final ConstantLists EMPTY = INSTANCE;
    /** The same empty map under the name the use-case and class diagram files read. (s4h) */
    public static final ConstantLists EMPTY_MAP = INSTANCE;
    /** The shared empty read-only list (Kotlin's emptyList()) under the name some files read. (diag) */
    public static final java.util.List empty = EmptyItems.INSTANCE;
    /** The same shared empty list under the name the object diagram reads. (s4h) */
    public static final java.util.List EMPTY_LIST = EmptyItems.INSTANCE;

    private ConstantLists() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean containsKey(Object key) {
        return false;
    }

    @Override
    public boolean containsValue(Object value) {
        return false;
    }

    @Override
    public Object get(Object key) {
        // Every lookup misses, so get returns null for any key, null included.
        return null;
    }

    @Override
    public Object put(Object key, Object value) {
        // All mutators throw UnsupportedOperationException even when nothing would change, as with
        // putAll of an empty map or clear.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Set keySet() {
        // The views come from the JDK's immutable empty collections.
        return Collections.emptySet();
    }

    @Override
    public Collection values() {
        return Collections.emptyList();
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }

    @Override
    public boolean equals(Object other) {
        // Equal to any empty Map of any class, as the Map contract requires; the hashCode of 0
        // matches an empty map's sum of entry hashes.
        return other instanceof Map && ((Map) other).isEmpty();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "{}";
    }

    private Object readResolve() {
        // Deserialisation returns the shared INSTANCE instead of a new copy, which keeps the
        // one-object rule.
        return INSTANCE;
    }

    /** The empty theme-variable map (diag4: the quadrant renderer's first theme resolution). */
    public static final ConstantLists DEFAULT_MAP = INSTANCE;

    /** The shared empty list (Kotlin's emptyList()). */
    public static final java.util.List EMPTY_ARRAY_LIST = EmptyItems.INSTANCE;
}
