package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The app's one-off UI events (open a page, show a hint, go back ...): screens send them, the
 * page host collects {@link #events} and acts. Sending never blocks: an event reaches the
 * collectors there are at that moment (up to 64 wait for a slow one, older ones are dropped
 * beyond that), and is dropped when there is none.
 */
public final class UiEvents {
    public static final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    private UiEvents() {
    }

    public static void send(Object event) {
        events.tryEmit(event);
    }
}
