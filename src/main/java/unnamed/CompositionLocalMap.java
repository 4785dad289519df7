/*
 * An immutable snapshot mapping locals to provided values. plus copies into a new HashMap and
 * returns a fresh wrapped instance, so earlier maps never change. get falls back to the local's
 * default when no entry exists.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The CompositionLocal values in effect at one place of the composition (immutable). Layout
 * nodes get it through their locals setter and read values with get(local).
 */
public final class CompositionLocalMap implements LocalMap, LocalValueMap, LocalValues, LocalsMap, ao3,
        LocalValuesMap, CompositionContext {
    public static final CompositionLocalMap EMPTY = new CompositionLocalMap(Collections.emptyMap());

    private final Map<CompositionLocal, Object> values;

    private CompositionLocalMap(Map<CompositionLocal, Object> values) {
        this.values = values;
    }

    /** The provided value of local (a CompositionLocal), or its default. */
    public Object get(Object local) {
        CompositionLocal key = (CompositionLocal) local;
        Map<CompositionLocal, Object> v = values;
        // containsKey rather than a null check, since null can be a provided value.
        if (v.containsKey(key)) return v.get(key);
        // An unprovided local with no default throws here, from defaultValue().
        return key.defaultValue();
    }

    public boolean contains(Object local) {
        return values.containsKey(local);
    }

    /** This map with the given ProvidedValues added (providesDefault ones only where absent). */
    public CompositionLocalMap plus(Object[] provided) {
        HashMap<CompositionLocal, Object> next = new HashMap<>(values);
        for (Object o : provided) {
            ProvidedValue p = (ProvidedValue) o;
            // Example: for the map {A=1}, providesDefault(A=2) keeps 1, while provides(A=2) gives
            // {A=2}. Within one array, a later overriding entry wins over an earlier one.
            if (p.canOverride || !next.containsKey(p.local)) {
                next.put(p.local, p.value);
            }
        }
        return new CompositionLocalMap(Collections.unmodifiableMap(next));
    }

    public CompositionLocalMap plus(CompositionLocal local, Object value) {
        return plus(new Object[] {local.provides(value)});
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by content, so two maps built separately from the same pairs compare equal.
        return o instanceof CompositionLocalMap && ((CompositionLocalMap) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "CompositionLocalMap" + values;
    }
}
