/*
 * Implements one suspend-lambda kind as a plain Function2: invoke takes a channel result and the
 * caller's continuation and updates the holder lastValue, which carries state between calls. The
 * holder holds null when nothing is pending, a received value, the sentinel p42.i standing for a
 * null value, or p42.k once the channel has closed. Only kind 5 exists, and the constructor
 * refuses any other kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Suspend blocks taking one argument, by kind. 5: a debounce's receive clause (mf1), given the
 * ChannelResult of the upstream channel: a value becomes the pending one (lastValue.a); a closed
 * channel rethrows its cause, or, closed normally, emits the pending value and marks the debounce
 * done (p42.k).
 */
public final class md implements Function2, SuspendFunction {
    public final z74 lastValue;
    public final FlowCollector downstream;
    public final int kind;

    /** completion is the lambda's completion when it is created (null: a fresh block). */
    public md(z74 lastValue, FlowCollector downstream, Continuation completion, int kind) {
        // Rejecting other kinds here lets invoke assume the debounce behaviour without checking
        // kind again.
        if (kind != 5) {
            throw new IllegalArgumentException("md kind " + kind);
        }
        this.lastValue = lastValue;
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument, Object continuation) {
        // A value arriving simply replaces the pending one, so only the latest value survives
        // until the debounce emits.
        ChannelResult.Value result = (ChannelResult.Value) argument;
        if (result.isSuccess()) {
            lastValue.a = result.holder;
            return Unit.INSTANCE;
        }
        // A failed result with a cause is a channel that closed with an error; it is rethrown
        // rather than emitted.
        Throwable cause = result.exceptionOrNull();
        if (cause != null) {
            throw Results.rethrow(cause);
        }
        Object pending = lastValue.a;
        // Marked done before the emit: the debounce loop reads it only after this block.
        lastValue.a = p42.k;
        // A null holder means no value arrived since the last emit, so a normal close emits
        // nothing.
        if (pending == null) {
            return Unit.INSTANCE;
        }
        // The sentinel p42.i is turned back into null for the downstream collector, so a null
        // upstream value is emitted as null.
        Object emitted = downstream.emit(pending == p42.i ? null : pending, (Continuation) continuation);
        // A suspended emit returns the COROUTINE_SUSPENDED marker, which must be passed back so
        // the caller suspends; any completed emit is reported as Unit.
        return emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitted : Unit.INSTANCE;
    }
}
