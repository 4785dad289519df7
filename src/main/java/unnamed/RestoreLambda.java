/*
 * Rebuilds a SaveableHolder from the map a saver stored, pairing it with the store and registry
 * captured at construction.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Saver restore functions by kind. Kind 25: a SaveableHolder over store and registry from its saved map. */
public final class RestoreLambda implements Function1 {
    public final int kind;
    public final PropertyStore store;
    public final StateRegistry registry;

    public RestoreLambda(int kind, PropertyStore store, StateRegistry registry) {
        this.kind = kind;
        this.store = store;
        this.registry = registry;
    }

    @Override
    public Object invoke(Object saved) {
        // kind is not read here, so every instance builds a SaveableHolder; saved must be a Map or
        // the cast throws ClassCastException.
        return new SaveableHolder(store, registry, (Map) saved);
    }
}
