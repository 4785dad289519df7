package unnamed;

import java.util.Objects;

/**
 * The state made by mutableStateOf: reading getValue() while composing (or under a reader) is
 * recorded, and a setValue that changes the value (by equals) tells those readers, which
 * schedules their recomposition. The value lives in a TimestampedValue record stamped with the
 * snapshot id of its last write.
 */
public class SnapshotMutableState extends AtomicFlagSet implements androidx.compose.runtime.MutableState<Object>, h83, MutableValue, MutableState,
        StateValue, MutablePoint {
    private final TimestampedValue record;

    public SnapshotMutableState(Object value) {
        this.record = new TimestampedValue(value, SnapshotClock.get().now());
    }

    @Override
    public Object getValue() {
        StateTracking.read(this);
        return record.value3;
    }

    @Override
    public void setValue(Object value) {
        synchronized (record) {
            if (Objects.equals(record.value3, value)) return;
            record.value3 = value;
            record.value = SnapshotState.advance();
        }
        StateTracking.written(this);
    }

    /** Sets value when expect is null or equals the current value; true when set. */
    @Override
    public boolean updateState(Object expect, Object value) {
        synchronized (record) {
            if (expect != null && !Objects.equals(record.value3, expect)) return false;
            setValue(value);
        }
        return true;
    }

    /** Destructuring: the value. */
    public Object component1() {
        return getValue();
    }

    /** Destructuring: the setter (a 1-arg function). */
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> component2() {
        return v -> {
            setValue(v);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableState(value=" + record.value3 + ")";
    }
}
