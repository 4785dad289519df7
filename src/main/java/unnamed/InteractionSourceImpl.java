/*
 * Emits interactions into a hot shared flow that collectors read.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A source of interactions (Compose's MutableInteractionSource): press, focus, hover and drag
 * interactions are emitted into a shared flow that observers collect.
 */
public class InteractionSourceImpl {
    /**
     * There is no replay, so a collector sees only interactions emitted after it subscribes. Up to
     * 16 values wait for slow collectors; past that the oldest is dropped and the emitter does not
     * block.
     */
    public final MutableSharedFlow<Object> interactions = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public MutableSharedFlow<Object> getInteractions() {
        return interactions;
    }

    /** Emits without suspending; returns whether it was taken. */
    public boolean tryEmit(Object interaction) {
        return interactions.tryEmit(interaction);
    }
}
