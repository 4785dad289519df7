/*
 * Ties a flow-collecting job to the remember lifecycle. onRemembered starts a job that writes each
 * value into state, and onForgotten or onAbandoned cancels it.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The effect of collectAsState: while remembered, collects flow into state (in the composition's
 * effect context plus extra), cancelled when it leaves the composition.
 */
final class FlowCollectJob implements RememberObserver {
    private final CoroutineContext context;
    private final Flow<Object> flow;
    private final SnapshotMutableState state;
    private Job job;

    FlowCollectJob(CoroutineContext context, Flow<Object> flow, SnapshotMutableState state) {
        this.context = context;
        this.flow = flow;
        this.state = state;
    }

    @Override
    public void onRemembered() {
        // Cancels any earlier job first, so a repeated onRemembered never leaves two collectors
        // writing to state.
        cancel();
        Flow<Object> each = FlowKt.onEach(flow, (value, continuation) -> {
            state.setValue(value);
            return Unit.INSTANCE;
        });
        // launchIn runs in a new scope built from context, so the job's parent is whatever job
        // context holds.
        job = FlowKt.launchIn(each, CoroutineScopeKt.CoroutineScope(context));
    }

    @Override
    public void onForgotten() {
        cancel();
    }

    @Override
    public void onAbandoned() {
        cancel();
    }

    private void cancel() {
        if (job != null) {
            job.cancel(null);
            // Clearing job makes a second cancel do nothing.
            job = null;
        }
    }
}
