/*
 * Wraps a kotlinx MutableStateFlow and forwards every flow operation to it, so collection,
 * conflation and the replay cache behave exactly as in kotlinx. On top of that it offers two
 * conditional setters. updateState treats a null expect as an unconditional write. updateValue
 * first translates NullMarker.DEFAULT into null and then uses the same rules.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A mutable state flow that is also every state name the Java callers use for it (MutableState,
 * cz4, ValueHolder): a real kotlinx MutableStateFlow does the work, so Kotlin code
 * collects it as a StateFlow and setting an equal value emits nothing. The chat view model's
 * states are these (Kotlin's MutableStateFlow(value) in package unnamed makes one, see
 * ChatStates.kt).
 */
public class StateCell<T> implements MutableStateFlow<T>, cz4 {
    /**
     * The delegate that holds the actual value; all reads and writes go through it.
     */
    public final MutableStateFlow<T> flow;

    public StateCell(T initialValue) {
        this.flow = StateFlowKt.MutableStateFlow(initialValue);
    }

    @Override
    public T getValue() {
        return flow.getValue();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValue(Object value) {
        // Accepts any Object, as the implemented interfaces require; the cast to T is unchecked.
        flow.setValue((T) value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean compareAndSet(T expect, T update) {
        return flow.compareAndSet(expect, update);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean updateState(Object expect, Object value) {
        // A null expect cannot mean "expect null" here: it always overwrites and reports success.
        // To require a null current value, use updateValue with NullMarker.DEFAULT.
        if (expect == null) {
            flow.setValue((T) value);
            return true;
        }
        return flow.compareAndSet((T) expect, (T) value);
    }

    @Override
    public Object emit(T value, Continuation<? super kotlin.Unit> continuation) {
        return flow.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(T value) {
        return flow.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return flow.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        flow.resetReplayCache();
    }

    @Override
    public List<T> getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    @Override
    public String toString() {
        return "StateCell(value=" + flow.getValue() + ')';
    }

    /**
     * updateState where NullMarker.DEFAULT stands for null (kotlinx StateFlow's NULL symbol): as
     * expect it means the value must be null, while a null expect sets without a check. (s4g)
     */
    @SuppressWarnings("unchecked")
    public boolean updateValue(Object expect, Object value) {
        // Examples: updateValue(DEFAULT, "a") succeeds only while the value is null.
        // updateValue(null, DEFAULT) stores null unconditionally. updateValue("x", DEFAULT) sets
        // null only if the value is "x".
        if (expect == NullMarker.DEFAULT) {
            return flow.compareAndSet(null, (T) (value == NullMarker.DEFAULT ? null : value));
        }
        return updateState(expect, value == NullMarker.DEFAULT ? null : value);
    }
}
