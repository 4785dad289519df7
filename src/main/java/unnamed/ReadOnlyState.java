/*
 * Delegates value, replay cache and collection to the wrapped StateFlow. The flow is held as a
 * StateFlow, not a MutableStateFlow, so this type offers no way to set it.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A state flow seen read-only (kotlinx asStateFlow()): values and collection are the wrapped
 * flow's; it cannot be set.
 */
public final class ReadOnlyState implements ReadOnlyFlow {
    public final StateFlow<Object> flow;

    public ReadOnlyState(StateFlow<Object> flow) {
        this.flow = flow;
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public List getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Collectors subscribe to the wrapped flow itself, so they see its values with StateFlow's
        // usual conflation.
        return flow.collect(collector, continuation);
    }

    @Override
    public String toString() {
        return "ReadOnlyState(value=" + flow.getValue() + ')';
    }
}
