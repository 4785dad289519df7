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

    /** calculation: a 0-arg function object. */
    public DerivedState(Object calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        StateTracking.read(this);
        synchronized (this) {
            if (valid) return value;
        }
        Object v = StateTracking.withReader(this, calculation);
        synchronized (this) {
            value = v;
            valid = true;
        }
        return v;
    }

    @Override
    public void onStateChanged(Object state) {
        synchronized (this) {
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
