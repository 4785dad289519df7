/*
 * Runs as a coroutine block that, once the scene transition has settled, trims the scene map down
 * to the entries showing the target scene and drops the z-indices of every other entry. If the
 * transition has not settled, it does nothing.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A LaunchedEffect block, by kind: 24 once the scene transition has settled, forgets the scenes (and their z-indices) other than the one shown. */
@SuppressWarnings("rawtypes")
public final class SceneCleanupEffect extends BaseContinuation implements Function2 {
    public final SceneTransition transition;
    public final ObservableMap scenes;
    public final KeyFloatMap zIndices;
    public final int kind;

    public SceneCleanupEffect(SceneTransition transition, ObservableMap scenes, KeyFloatMap zIndices, Continuation completion, int kind) {
        super(2, completion);
        this.transition = transition;
        this.scenes = scenes;
        this.zIndices = zIndices;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        // Each invocation gets a fresh copy that carries the same captured state.
        return new SceneCleanupEffect(transition, scenes, zIndices, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        // Runs the body right away on a new instance. The body never suspends, so its result is
        // Unit.
        return ((SceneCleanupEffect) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind != 24) {
            throw new IllegalStateException("SceneCleanupEffect kind " + kind);
        }
        // Cleanup happens only when settled, so scenes that are still animating keep their entries
        // and z-indices.
        if (transition.isSettled()) {
            Object shown = transition.getTargetState().getValue();
            java.util.List<Object> keep = new java.util.ArrayList<>();
            for (java.util.Map.Entry<Object, Object> entry : scenes.getEntriesView()) {
                // Compares by identity with the target value. For example, with entries {A to s1,
                // B to s2} and s2 shown, only B is kept, and A's z-index is removed.
                if (entry.getValue() == shown) {
                    keep.add(entry.getKey());
                } else {
                    zIndices.remove(entry.getKey());
                }
            }
            // Keys are collected first and applied in one step, rather than removing entries while
            // the view is being iterated.
            scenes.retainKeys(keep);
        }
        return Unit.INSTANCE;
    }
}
