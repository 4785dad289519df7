/*
 * Registers one Forwarder with StateTracking when the class is first initialized; every reported
 * write then goes to each entry of listeners. Listeners is replaced under lock, so the volatile
 * read always sees a whole list.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.Collections;
import java.util.List;

/**
 * The global state-write observers (Compose's Snapshot.registerGlobalWriteObserver list): listeners
 * is replaced, never changed in place, under lock; every write the runtime reports (StateTracking)
 * is handed to each listener as (set of changed states, null).
 */
public final class ObserverRegistry {
    public static final Object lock = new Object();
    public static volatile List listeners = Collections.emptyList();

    static {
        // Runs once, at class initialization, so the forwarder is never registered twice.
        StateTracking.addWriteObserver(new Forwarder());
    }

    private ObserverRegistry() {
    }

    private static final class Forwarder implements Function2<Object, Object, Object> {
        @Override
        public Object invoke(Object changed, Object snapshot) {
            // Reads the volatile list once; a concurrent replacement takes effect on the next
            // write, not in this loop.
            for (Object listener : listeners) {
                FnCalls.call(listener, changed, snapshot);
            }
            return UnitValue.INSTANCE;
        }
    }
}
