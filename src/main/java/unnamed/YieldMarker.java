package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * The context element yield() adds when the dispatcher would not dispatch (kotlinx's YieldContext):
 * it marks the dispatch as a yield. KEY is its key.
 */
public final class YieldMarker extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<YieldMarker> KEY = new CoroutineContext.Key<YieldMarker>() {
        @Override
        public String toString() {
            return "YieldMarker";
        }
    };

    public YieldMarker(CoroutineContext.Key<?> key) {
        super(key);
    }
}
