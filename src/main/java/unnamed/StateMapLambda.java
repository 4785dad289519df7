/*
 * Function whose only handled kind, 19, removes the key from an ObservableMap and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A function over a state map, by kind: 19 forgets the state kept for a key (an entry left the back stack). */
@SuppressWarnings("rawtypes")
public final class StateMapLambda implements Function1 {
    public final int kind;
    public final ObservableMap states;

    public StateMapLambda(int kind, ObservableMap states) {
        this.kind = kind;
        this.states = states;
    }

    @Override
    public Object invoke(Object key) {
        // Other kinds fail when invoked, not when constructed.
        if (kind != 19) {
            throw new IllegalStateException("StateMapLambda kind " + kind);
        }
        states.remove(key);
        return Unit.INSTANCE;
    }
}
