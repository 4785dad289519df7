/*
 * A suspend block that, when run, snaps the seekable state to the stored scene with no animation.
 * invoke binds a fresh copy to the given completion through create and runs that copy at once.
 * Only kind 11 does any work.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A LaunchedEffect block, by kind: 11 moves the scene transition to the scene now shown (at once: no animation here). */
@SuppressWarnings("rawtypes")
public final class SceneTransitionEffect extends BaseContinuation implements Function2 {
    public final SeekableState state;
    public final Object scene;
    public final SceneTransition transition;
    public final int kind;

    public SceneTransitionEffect(SeekableState state, Object scene, SceneTransition transition, Continuation completion, int kind) {
        // Arity 2 matches the Function2 shape: a receiver and a continuation.
        super(2, completion);
        this.state = state;
        this.scene = scene;
        this.transition = transition;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new SceneTransitionEffect(state, scene, transition, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        // Each call runs on a new instance, so one stored block can be started more than once.
        // create ignores the receiver.
        return ((SceneTransitionEffect) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result passed in on resumption is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        // Any other kind throws, so a wrong kind fails loudly instead of silently doing nothing.
        if (kind != 11) {
            throw new IllegalStateException("SceneTransitionEffect kind " + kind);
        }
        // snapTo's return value is ignored and Unit is returned directly, so this block never
        // reports suspension.
        state.snapTo(scene);
        return Unit.INSTANCE;
    }
}
