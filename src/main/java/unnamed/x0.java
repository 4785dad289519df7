/*
 * Implements two suspend blocks in one class, selected by kind. Each constructor accepts only its
 * own kind and throws IllegalArgumentException for any other, and invoke branches on kind. Both
 * branches collect flow with an anonymous collector and return whatever collect returns, so a
 * suspension marker passes straight back to the caller. m forwards to invoke so the object also
 * works where a pm1 is expected.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Suspend blocks of the flow operators, by kind. 24: the producer block of a debounce (mf1): it
 * collects the upstream flow and sends each value into the producer's channel, a null value as
 * the p42.i marker (the receiver is the producer coroutine, a w24). 14: the chat list's
 * animation-event collector (screens): for each new message event of the flow it scrolls the list
 * state (target) to the newest item (index 0 of the reversed list).
 */
public final class x0 implements Function2, SuspendFunction, pm1 {
    public final Object flow;
    public final int kind;
    /** Kind 14: the list state to scroll. */
    public Object target;

    /** completion is the lambda's completion when it is created (null: a fresh block). */
    public x0(Object flow, Continuation completion, int kind) {
        // Rejects every kind but 24; passing 14 here throws, because kind 14 needs the
        // four-argument constructor that takes a target.
        if (kind != 24) {
            throw new IllegalArgumentException("x0 kind " + kind);
        }
        this.flow = flow;
        this.kind = kind;
    }

    /** Kind 14 (screens): collect flow's events, scrolling target (a lazy list state) to the newest item. */
    public x0(Object flow, Object target, Continuation completion, int kind) {
        if (kind != 14) {
            throw new IllegalArgumentException("x0 kind " + kind);
        }
        this.flow = flow;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        if (kind == 14) {
            // With no flow there is nothing to collect, so the block finishes at once with Unit.
            if (flow == null) {
                return kotlin.Unit.INSTANCE;
            }
            FlowCollector scroller = new FlowCollector() {
                @Override
                public Object emit(Object value, Continuation emitContinuation) {
                    // A target of any other type is left untouched, but the event still counts as
                    // consumed.
                    if (target instanceof LazyListStateImpl) {
                        ((LazyListStateImpl) target).scrollToItemNow(0, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            };
            return ((Flow) flow).collect(scroller, (Continuation) continuation);
        }
        // Kind 24 requires the receiver to be a w24; any other receiver fails here with
        // ClassCastException before collecting begins.
        w24 producer = (w24) receiver;
        FlowCollector sender = new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation emitContinuation) {
                // Null values are replaced by p42.i before sending, so a null upstream value is
                // still delivered as a non-null element.
                return producer.send(value != null ? value : p42.i, emitContinuation);
            }
        };
        // emit returns the send result, so a suspended send also suspends collection and holds
        // back the upstream flow.
        return ((Flow) flow).collect(sender, (Continuation) continuation);
    }

    /** pm1's name of invoke (the chat screen passes kind 14 to LaunchedEffect as a pm1). */
    @Override
    public Object m(Object receiver, Object continuation) {
        return invoke(receiver, continuation);
    }
}
