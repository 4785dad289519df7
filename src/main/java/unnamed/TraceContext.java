/*
 * A coroutine context element found under KEY; traceOf maps a remembered value back to its path of
 * group keys, so an exception from an effect can name its place in the composition.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context element of a composition: tells where in the composition a remembered value
 * (an effect) sits, so an exception thrown by the effect can say so.
 */
public interface TraceContext extends CoroutineContext.Element {
    CoroutineContext.Key<TraceContext> KEY = new CoroutineContext.Key<TraceContext>() {
        @Override
        public String toString() {
            return "TraceContext";
        }
    };

    /** The group keys from the root down to the group remembering value, or null if none does. */
    String traceOf(Object value);
}
