/*
 * Combines a produced state and a coroutine context into one receiver, so a produceState block can
 * update the state and launch work from one object. Value reads, writes and compare-and-set calls
 * go straight to the wrapped state, and the context is returned unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The receiver of a produceState block: the produced state (reads and writes go to it) and the
 * coroutine scope the block runs in.
 */
public final class StateProducerScope implements MutableValue, CoroutineHandle {
    public final MutableValue state;
    private final CoroutineContext context;

    public StateProducerScope(MutableValue state, CoroutineContext context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public boolean updateState(Object expect, Object value) {
        // Answers whatever the wrapped state's updateState answers; nothing is checked here.
        return state.updateState(expect, value);
    }

    @Override
    public CoroutineContext coroutineContext() {
        return context;
    }
}
