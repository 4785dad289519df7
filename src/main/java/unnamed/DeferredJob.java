/*
 * A job with no body: DeferredAwaiter creates one, waits on it, and the job ends only when
 * complete() finishes it with Unit. Link it to its parent once through initialize, then start it
 * through tryRegister. The AbstractContext state it keeps is what the awaiting ResumeHandler
 * reads.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * A job completed by hand, with no body of its own (kotlinx JobSupport as a CompletableDeferred
 * uses it): DeferredAwaiter makes one active and waits on it; complete() finishes it. An
 * AbstractContext, as the awaiting ResumeHandler reads its final state from one.
 */
public final class DeferredJob extends AbstractContext {

    public DeferredJob(boolean active) {
        super(active);
    }

    /** Makes this job a child of parent (none when null); call once, after creating it. */
    public void initialize(Job parent) {
        initParentJob(parent);
    }

    /**
     * Starts the job if it is new (kotlinx startInternal): 1 when this call started it, 0 when it
     * was already started. The state is read under the job's lock, so no retry (-1) is needed.
     */
    public int tryRegister(Object state) {
        return start() ? 1 : 0;
    }

    /** Completes the job with Unit; false when it was already complete or completing. */
    public boolean complete() {
        // tryMakeCompleting returns the COMPLETING_ALREADY marker when completion had already
        // begun, so any other result means this call completed the job.
        return tryMakeCompleting(Unit.INSTANCE) != JobStates.COMPLETING_ALREADY;
    }
}
