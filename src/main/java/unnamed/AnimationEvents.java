/*
 * Wraps a MutableSharedFlow of message ids: emit is the view model's write side, and collect and
 * the replay cache are served through t44.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The chat view model's animation events (its {@code animationEvents}, a {@link t44}): the ids of
 * messages whose arrival the chat list animates, as a hot flow without replay. {@link #emit}
 * never suspends; when collectors lag, the oldest pending ids are dropped (a missed animation
 * only shows the message without its entrance).
 */
public final class AnimationEvents implements t44 {
    /**
     * With no replay, a collector that subscribes later never sees earlier ids and the replay
     * cache stays empty; the 16 extra buffer slots with DROP_OLDEST let tryEmit complete without
     * suspending when collectors fall behind.
     */
    private final MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /** Announces that the message with this id arrived; false when no one is collecting. */
    public boolean emit(String messageId) {
        return flow.tryEmit(messageId);
    }

    @Override
    public List getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
