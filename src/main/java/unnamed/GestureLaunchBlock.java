/*
 * Runs one drag step as a suspend lambda. A drag callback creates it with the delta and the packed
 * pointer; invoke then builds a fresh copy bound to the continuation and starts invokeSuspend on
 * it. The label field records where to resume, so if onDrag suspends, the resumed call enters the
 * second case and finishes.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine a drag callback launches in its node's scope: it hands one drag step (delta,
 * packed pointer position) to the node's suspend handler.
 */
@SuppressWarnings("rawtypes")
public final class GestureLaunchBlock extends CoroutineBlock implements Function2 {
    public final GestureNode controller;
    public final float delta;
    public final long pointer;
    private int label;

    public GestureLaunchBlock(GestureNode controller, float delta, long pointer, ContinuationHandle completion) {
        super(2, completion);
        this.controller = controller;
        this.delta = delta;
        this.pointer = pointer;
    }

    @Override
    public ContinuationHandle create(ContinuationHandle completion, Object receiver) {
        // Copies the captured controller, delta and pointer into a new instance, so each launch
        // runs with its own label starting at 0.
        return new GestureLaunchBlock(controller, delta, pointer, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((GestureLaunchBlock) create((ContinuationHandle) CoroutineContinuation.of((kotlin.coroutines.Continuation) continuation), scope))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is advanced before onDrag is called, so that if onDrag suspends,
                // resumption enters case 1 instead of calling it a second time.
                label = 1;
                Object step = controller.onDrag(delta, pointer, this);
                if (step == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return step;
                }
                return Unit.INSTANCE;
            case 1:
                // On resumption the result carries onDrag's outcome; a failure is rethrown here,
                // otherwise the step ends with Unit.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
