/*
 * Runs a view-model suspend block as a hand-written coroutine. invoke builds a fresh instance with
 * create and starts it with Unit. invokeSuspend either finishes at once, or returns the suspended
 * marker and later resumes in label 1. Only kind 18 is handled, and it calls
 * ContentViewModel.load.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend blocks `suspend CoroutineScope.() -> Unit` on a view model, by kind; 18: a
 * {@link ContentViewModel} loads its content.
 */
public final class SuspendTask extends BaseContinuation implements ComposableFunction {
    public final Object viewModel;
    public final int kind;
    private int label;

    public SuspendTask(Object viewModel, Continuation completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        // The receiver is ignored; each call yields a new instance whose label starts at 0.
        return new SuspendTask(viewModel, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((SuspendTask) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Any other kind fails on its first run, not at construction.
                if (kind != 18) {
                    throw new IllegalStateException("SuspendTask kind " + kind);
                }
                // Set before load so that the resumption after a suspension lands in case 1, where
                // only a failure from load is rethrown.
                label = 1;
                Object r = ((ContentViewModel) viewModel).load(this);
                if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return r;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
