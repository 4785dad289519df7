/*
 * A suspend block held as a continuation object. create copies the captured state, progress, scene
 * and kind into a new instance bound to a completion, invoke builds that instance and runs it, and
 * invokeSuspend does the work. Only kind 0 is supported.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A LaunchedEffect block, by kind: 0 while a back gesture runs, seeks the scene transition to the gesture's progress towards the scene it returns to. */
@SuppressWarnings("rawtypes")
public final class PredictiveBackEffect extends BaseContinuation implements Function2 {
    public final SeekableState state;
    public final float progress;
    public final Object scene;
    public final int kind;

    public PredictiveBackEffect(SeekableState state, float progress, Object scene, Continuation completion, int kind) {
        super(2, completion);
        this.state = state;
        this.progress = progress;
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        // Makes a fresh instance for each start, so each run has its own continuation; the
        // receiver is not captured.
        return new PredictiveBackEffect(state, progress, scene, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((PredictiveBackEffect) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resumption is rethrown before anything else runs.
        ResultKt.throwOnFailure(result);
        if (kind != 0) {
            // Any kind other than 0 fails here, at run time rather than at construction.
            throw new IllegalStateException("PredictiveBackEffect kind " + kind);
        }
        // Seeks with the progress and scene captured at creation, not with values read at this
        // point.
        state.seekTo(progress, scene);
        return Unit.INSTANCE;
    }
}
