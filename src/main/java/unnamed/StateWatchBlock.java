/*
 * Runs a watch loop as a hand-written coroutine. The first resume registers a write observer, runs
 * check() once, then suspends in awaitCancellation. After that, every state write calls check() on
 * the writing thread through the observer. Cancellation resumes the block with a failure: it then
 * removes the observer and rethrows. label records which of those two steps comes next.
 */
package unnamed;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * A LaunchedEffect block (`suspend CoroutineScope.() -> Unit`) that reacts to state writes while it
 * runs: check() once at the start and after every state write (StateTracking's write observers),
 * until the effect is cancelled (it then stops listening). Subclasses say what to check.
 */
@SuppressWarnings("rawtypes")
public abstract class StateWatchBlock extends BaseContinuation implements Function2 {
    /**
     * 0 before the first run and 1 while waiting for cancellation; nothing else sets it.
     */
    private int label;
    private Object observer;

    protected StateWatchBlock(Continuation completion) {
        super(2, completion);
    }

    /** Runs at the start and after each state write. */
    protected abstract void check();

    /** A fresh copy of this block for a new run. */
    protected abstract StateWatchBlock copy(Continuation completion);

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return copy(completion);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        // Each invoke builds a fresh copy through create, so label and observer start at 0 and
        // null for every launch.
        return ((StateWatchBlock) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Registers the observer before the first check, so no write after that check goes
                // unnoticed.
                observer = StateTracking.addWriteObserver(new Function2<Set<?>, Object, Unit>() {
                    private boolean running;

                    @Override
                    public Unit invoke(Set<?> changed, Object snapshot) {
                        // The running guard stops check from running again inside itself when
                        // check writes a state. A write made during a check therefore does not
                        // start a nested check.
                        if (!running) {
                            running = true;
                            try {
                                check();
                            } finally {
                                running = false;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });
                check();
                label = 1;
                // awaitCancellation normally suspends, so execution resumes in case 1 only when
                // the coroutine is cancelled.
                Object suspended = DelayKt.awaitCancellation(this);
                if (suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return suspended;
                }
                StateTracking.removeWriteObserver(observer);
                return Unit.INSTANCE;
            }
            case 1:
                // Removes the observer before throwOnFailure, so it is removed even when the
                // result is a cancellation that is rethrown.
                StateTracking.removeWriteObserver(observer);
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
