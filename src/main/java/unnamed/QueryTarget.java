/*
 * Two independent value slots, each backed by its own MutableStateFlow that starts at null;
 * writers call post, and observers collect flow or read getValue.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Where a LayoutQuery's two values go (DispatchingAction.kt kind 0): each slot holds the latest
 * value posted to it, observable as a kotlinx StateFlow. (kt1)
 */
public class QueryTarget {
    public final Slot primaryTarget = new Slot();
    public final Slot secondaryTarget = new Slot();

    /** One value slot: post replaces its value (null included); {@code flow} is collectable. */
    public static final class Slot {
        /**
         * Starts at null, so a collector sees null before the first post; as with any StateFlow,
         * posting a value equal to the current one emits nothing new.
         */
        public final MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(null);

        public void post(Object value) {
            flow.setValue(value);
        }

        public Object getValue() {
            return flow.getValue();
        }
    }
}
