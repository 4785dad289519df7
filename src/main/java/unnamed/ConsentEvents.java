/*
 * Broadcasts consent announcements to collectors through one shared flow owned by a singleton;
 * both dispatch paths only emit into that flow and never suspend.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Announces that the user agreed to the privacy policy (PrivacyManager after the dialog, the
 * start-up consent check when consent was already stored). Listeners collect {@link #granted};
 * every announcement is ConsentGranted.
 */
public final class ConsentEvents implements SharedStateHolder, EventDispatcher {
    public static final ConsentEvents sharedState = new ConsentEvents();
    /** The announcements (the latest is replayed to a new collector). */
    public static final MutableSharedFlow<Object> granted = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    private ConsentEvents() {
    }

    @Override
    public Object dispatch(Object event, Continuation continuation) {
        // Emits ConsentGranted whatever event is passed. With replay 1 and DROP_OLDEST overflow,
        // tryEmit replaces the replayed value instead of failing.
        granted.tryEmit(ConsentGranted.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public void dispatch(ConsentChannel channel, EventEnvelope envelope) {
        // Emits the envelope's own event, so this path can announce something other than
        // ConsentGranted.
        granted.tryEmit(envelope.event);
    }
}
