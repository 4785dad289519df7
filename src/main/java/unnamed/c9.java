/*
 * A debounce's timeout step as a suspend function object. When invoked, it takes the pending value
 * out of lastValue, clears it and emits it downstream. On the way, the p42.i marker is turned back
 * into null, so a debounced null value still reaches the collector as null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Suspend blocks taking no argument, by kind. 4: a debounce's timeout clause (mf1): the pending
 * value (lastValue.a, the p42.i marker standing for null) is emitted downstream and consumed.
 */
public final class c9 implements Function1, SuspendFunction {
    public final FlowCollector downstream;
    public final z74 lastValue;
    public final int kind;

    /** completion is the lambda's completion when it is created (null: a fresh block). */
    public c9(FlowCollector downstream, z74 lastValue, Continuation completion, int kind) {
        // Only kind 4 is accepted; any other kind fails at construction, before any field is set.
        if (kind != 4) {
            throw new IllegalArgumentException("c9 kind " + kind);
        }
        this.downstream = downstream;
        this.lastValue = lastValue;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object continuation) {
        Object pending = lastValue.a;
        // Consumed before the emit: nothing reads it while the emit runs, and a failing emit ends
        // the debounce anyway.
        lastValue.a = null;
        Object emitted = downstream.emit(pending == p42.i ? null : pending, (Continuation) continuation);
        // A suspended emit passes COROUTINE_SUSPENDED back so the caller suspends too. Any emit
        // that finishes answers Unit, whatever value emit returned.
        return emitted == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitted : Unit.INSTANCE;
    }
}
