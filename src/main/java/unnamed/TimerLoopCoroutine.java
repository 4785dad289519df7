/*
 * Suspend lambda whose eight variants share one `TickTimer`: variants 0, 3 and 6 start it, and 1,
 * 2, 4, 5 and 7 stop it. `create` makes a copy with the same variant and timer and a new
 * continuation. `invoke` builds that copy and runs `invokeSuspend` with Unit right away, returning
 * Unit. The body has no suspension point, so each call finishes its timer action before returning.
 */
package unnamed;

public final class TimerLoopCoroutine extends SuspendLambdaBase implements ComposableFunction {
    public final int variant;
    public final TickTimer timer;

    public TimerLoopCoroutine(TickTimer timer, ContinuationRef continuation, int i) {
        // The arity 2 matches `invoke`'s two arguments, the scope and the completion.
        super(2, continuation);
        this.variant = i;
        this.timer = timer;
    }

    @Override // unnamed.SuspendLambdaBase
    public final ContinuationRef create(ContinuationRef continuation, Object obj) {
        int i = this.variant;
        TickTimer timer = this.timer;
        switch (i) {
            case 0:
                return new TimerLoopCoroutine(timer, continuation, 0);
            case 1:
                return new TimerLoopCoroutine(timer, continuation, 1);
            case 2:
                return new TimerLoopCoroutine(timer, continuation, 2);
            case 3:
                return new TimerLoopCoroutine(timer, continuation, 3);
            case 4:
                return new TimerLoopCoroutine(timer, continuation, 4);
            case 5:
                return new TimerLoopCoroutine(timer, continuation, 5);
            case 6:
                return new TimerLoopCoroutine(timer, continuation, 6);
            default:
                return new TimerLoopCoroutine(timer, continuation, 7);
        }
    }

    @Override // unnamed.ComposableFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        CoroutineHandle coroutineScope = (CoroutineHandle) obj;
        ContinuationRef completion = (ContinuationRef) obj2;
        switch (i) {
            case 0:
                ((TimerLoopCoroutine) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 1:
                ((TimerLoopCoroutine) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 2:
                ((TimerLoopCoroutine) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 3:
                ((TimerLoopCoroutine) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 4:
                ((TimerLoopCoroutine) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 5:
                ((TimerLoopCoroutine) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 6:
                ((TimerLoopCoroutine) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            default:
                ((TimerLoopCoroutine) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        TickTimer timer = this.timer;
        switch (i) {
            case 0:
                AppSupport.throwOnFailure(obj);
                timer.start();
                return unit;
            case 1:
                AppSupport.throwOnFailure(obj);
                timer.stop();
                return unit;
            case 2:
                AppSupport.throwOnFailure(obj);
                timer.stop();
                return unit;
            case 3:
                AppSupport.throwOnFailure(obj);
                timer.start();
                return unit;
            case 4:
                AppSupport.throwOnFailure(obj);
                timer.stop();
                return unit;
            case 5:
                AppSupport.throwOnFailure(obj);
                timer.stop();
                return unit;
            case 6:
                AppSupport.throwOnFailure(obj);
                timer.start();
                return unit;
            default:
                AppSupport.throwOnFailure(obj);
                timer.stop();
                return unit;
        }
    }
}
