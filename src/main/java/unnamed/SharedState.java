/*
 * Broadcasts every dispatched event onto one shared flow, whether it arrives through the
 * suspending SharedStateHolder path or through the EventDispatcher path with an envelope. Both
 * paths use tryEmit, so neither waits for collectors.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * An app-wide announcer of events: whatever is dispatched is emitted on {@link #events} (the latest
 * is replayed to a new collector), like ConsentEvents does for consent.
 */
public final class SharedState implements SharedStateHolder, EventDispatcher {
    /**
     * With one replay slot and DROP_OLDEST, tryEmit always succeeds. A new event replaces the
     * replayed one, so a late collector sees only the most recent.
     */
    public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    public SharedState() {
    }

    @Override
    public Object dispatch(Object event, Continuation continuation) {
        events.tryEmit(event);
        return Unit.INSTANCE;
    }

    @Override
    public void dispatch(ConsentChannel channel, EventEnvelope envelope) {
        // Only the envelope's event is emitted; the channel argument is not used.
        events.tryEmit(envelope.event);
    }
}
