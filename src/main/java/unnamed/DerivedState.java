/*
 * Caches the result of running calculation through StateTracking.withReader, so the states the
 * calculation reads report their writes back here through onStateChanged. getValue first registers
 * this state with StateTracking.read, then serves the cached value while valid. onStateChanged
 * drops the cache and calls StateTracking.written so this state's own readers are told. The epoch
 * counter lets a computation that overlapped a write be returned without being cached.
 */
package unnamed;

/**
 * The state made by derivedStateOf: its value is calculation's result, computed when read and
 * kept until a state the calculation read is written; then whoever read this state is told.
 */
public final class DerivedState extends AtomicFlagSet implements androidx.compose.runtime.State<Object>, StateReader, wy4, StateSource,
        StateValue {
    private final Object calculation;
    private Object value;
    private boolean valid;
    private int epoch;

    /** calculation: a 0-arg function object. */
    public DerivedState(Object calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        StateTracking.read(this);
        int e;
        synchronized (this) {
            if (valid) return value;
            // Taken under the lock before the calculation runs outside it; any onStateChanged in
            // between bumps epoch.
            e = epoch;
        }
        Object v = StateTracking.withReader(this, calculation);
        boolean stale;
        synchronized (this) {
            // For example, e = 3 and a write during the calculation makes epoch 4, so v is
            // returned but not cached.
            stale = epoch != e;
            if (!stale) {
                value = v;
                valid = true;
            }
        }
        // The stale result's readers are told through written, as onStateChanged would have done.
        if (stale) StateTracking.written(this);
        return v;
    }

    @Override
    public void onStateChanged(Object state) {
        synchronized (this) {
            epoch++;
            if (!valid) return;
            valid = false;
            value = null;
        }
        StateTracking.written(this);
    }

    @Override
    public String toString() {
        return "DerivedState(value=" + (valid ? value : "<not read>") + ")";
    }
}
