/*
 * Forwards a flow value to action only when its key differs from the last forwarded key, keeping
 * that key in a shared Accumulator between calls; mapper turns each value into its key and reducer
 * compares keys.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The collector a flow operator puts on its upstream. kind 1: TransformingFlow's
 * distinct-until-changed step: a value goes downstream (to action) unless its key (the flow's
 * mapper) is equivalent (the flow's reducer) to the key of the last value that went.
 */
public final class CollectingLambda implements ActionHandler {
    public final TransformingFlow flow;
    /**
     * Holds the key of the last forwarded value; it lives across calls, so one holder must serve
     * the whole collection for the check to work.
     */
    public final Accumulator lastKey;
    public final ActionHandler action;
    public final int kind;

    public CollectingLambda(TransformingFlow flow, Accumulator lastKey, ActionHandler action, int kind) {
        this.flow = flow;
        this.lastKey = lastKey;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        Object key = flow.mapper.invoke(value);
        Object previous = lastKey.value;
        // EMPTY in lastKey means nothing has been forwarded yet, so the first value always passes;
        // after that a true reducer result means equivalent and drops the value, e.g. keys 3, 3, 4
        // forward the first and third values.
        if (previous == Sentinels.EMPTY || !((Boolean) flow.reducer.invoke(previous, key))) {
            // Only forwarded values update the key; dropped ones leave the earlier key in place.
            lastKey.value = key;
            return action.invoke(value, continuation);
        }
        // Dropped values finish at once without reaching action.
        return kotlin.Unit.INSTANCE;
    }
}
