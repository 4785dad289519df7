/*
 * Delivers fire-and-forget events only to whoever is collecting at the moment. With no replay, an
 * event emitted while nobody collects is lost.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A fire-and-forget event stream (a kotlinx MutableSharedFlow with no replay and one buffered
 * event, the oldest dropped): emit never suspends; collectors of {@link #flow} get each event.
 */
public final class Signal {
    public final MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public void emit(Object value) {
        // Never fails under DROP_OLDEST: if a slow collector leaves the single buffer slot full,
        // the older pending event is dropped.
        flow.tryEmit(value);
    }
}
