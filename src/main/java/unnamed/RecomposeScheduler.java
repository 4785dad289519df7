/*
 * Holds recomposer state shared between threads. stateFlow, pendingChanges and workContinuation
 * are read and written under stateLock. takePendingContinuation clears workContinuation as it
 * returns it, so each wait yields at most one wake-up.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The recomposer's shared state (Compose Recomposer's): stateFlow holds its WorkerState,
 * pendingChanges the states written since the last frame that a composition had read (the apply
 * observer, SwitchCallback kind 1, gathers them under stateLock), and the continuation of a frame
 * loop waiting for work, which takePendingContinuation hands out once.
 */
public abstract class RecomposeScheduler {
    public final Object stateLock = new Object();
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(WorkerState.Idle);
    public final ObjectHashSet pendingChanges = new ObjectHashSet();
    protected SuspendedContinuation workContinuation;

    /** The waiting frame-loop continuation, now taken (null when none waits). Call under stateLock. */
    public SuspendedContinuation takePendingContinuation() {
        SuspendedContinuation c = workContinuation;
        workContinuation = null;
        // Taking a continuation means work is coming, so the state moves to PendingWork; when none
        // is taken, the state is left as it was.
        if (c != null) stateFlow.setValue(WorkerState.PendingWork);
        return c;
    }
}
