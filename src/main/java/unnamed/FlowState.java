/*
 * Hands every MutableStateFlow operation to one kotlinx MutableStateFlow made from the initial
 * value, so reads, writes, emits and collectors all share that single state. asReadOnly wraps this
 * object for callers that may only read.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A mutable state flow (kotlinx MutableStateFlow): a kotlinx MutableStateFlow does the work, so
 * Kotlin code can collect it as one. Setting a value equal to the current one emits nothing.
 */
public final class FlowState implements MutableStateFlow, ReadOnlyFlow {
    public final MutableStateFlow<Object> flow;

    public FlowState(Object initialValue) {
        this.flow = StateFlowKt.MutableStateFlow(initialValue);
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public void setValue(Object value) {
        flow.setValue(value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }

    @Override
    public boolean updateState(Object expect, Object value) {
        // A null expect means set without condition: value is always written and true returned, so
        // null is never matched against the current value here.
        if (expect == null) {
            flow.setValue(value);
            return true;
        }
        // Otherwise the write happens only when the current value equals expect; e.g. with current
        // 3, updateState(3, 4) gives true and value 4, while updateState(2, 5) gives false.
        return flow.compareAndSet(expect, value);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Emitting to a state flow never suspends; the value is simply set.
        return flow.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return flow.tryEmit(value);
    }

    @Override
    public StateFlow getSubscriptionCount() {
        return flow.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        // kotlinx refuses resetReplayCache on a state flow and throws
        // UnsupportedOperationException.
        flow.resetReplayCache();
    }

    @Override
    public List getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    /** A view of this flow that can only be read. */
    public ReadOnlyState asReadOnly() {
        return new ReadOnlyState(this);
    }

    @Override
    public String toString() {
        return "FlowState(value=" + flow.getValue() + ')';
    }
}
