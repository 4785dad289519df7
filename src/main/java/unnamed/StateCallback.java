/*
 * Function that stores each value it receives into a MutableState and returns Unit. kind is kept,
 * but invoke does not consult it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A remembered callback writing what it is given into a state (a Switch's onCheckedChange that
 * stores the new checked value: ClawScreenLambda 23, kind 5).
 */
public final class StateCallback implements Function1<Object, Unit> {
    public final MutableState state;
    public final int kind;

    public StateCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // The value is written as given, with no type check or equality test here.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
