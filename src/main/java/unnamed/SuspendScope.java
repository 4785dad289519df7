package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The scope a channel-flow block produces in (kotlinx ProducerScope as the files' flow builders
 * see it): send into its channel; isClosedForSend once the channel is closed (a callback flow's
 * block must end with the channel closed, see SuspendFlows.run). w24 is one.
 */
public interface SuspendScope {

    /** Sends element into the scope's channel. */
    Object send(Object element, Continuation continuation);

    /** True once the scope's channel is closed. */
    boolean isClosedForSend();
}
