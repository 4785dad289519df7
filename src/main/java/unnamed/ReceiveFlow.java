/*
 * Exposes an EventChannel's underlying channel as a Flow, choosing consumeAsFlow or receiveAsFlow
 * once at construction, and forwards collect to that flow.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * An event channel as a flow (kotlinx receiveAsFlow / consumeAsFlow): each event goes to one
 * collector. With consume, the channel is cancelled when the collection ends.
 */
public final class ReceiveFlow implements kotlinx.coroutines.flow.Flow {
    public final EventChannel channel;
    public final boolean consume;
    private final kotlinx.coroutines.flow.Flow flow;

    public ReceiveFlow(EventChannel channel, boolean consume) {
        this.channel = channel;
        this.consume = consume;
        // With consumeAsFlow, a second collection fails with IllegalStateException; receiveAsFlow
        // lets several collectors share the events instead.
        this.flow = consume ? FlowKt.consumeAsFlow(channel.channel) : FlowKt.receiveAsFlow(channel.channel);
    }

    @Override
    public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
