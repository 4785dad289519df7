/*
 * Holds one int in a TimeStampedValue record and makes it observable. Reads report themselves to
 * StateTracking before returning value2. A write that changes the value stores it with a new stamp
 * from SnapshotState.advance while holding the record's lock, then reports the write. Every
 * interface method routes to getIntValue or setIntValue, and the Object forms convert through
 * Number.
 */
package unnamed;

/**
 * The state made by mutableIntStateOf: an observed int (reads recorded, a changed write tells the
 * readers), kept in a TimeStampedValue record. sk3 names: h() reads, i(v) writes.
 */
public final class IntStateHolder extends AtomicFlagSet implements sk3, MutableValue, StateValue {
    private final TimeStampedValue record;

    public IntStateHolder(int value) {
        // The first record is stamped with the id of the snapshot current when the holder is made.
        this.record = new TimeStampedValue(SnapshotState.current().id(), value);
    }

    public int getIntValue() {
        StateTracking.read(this);
        return record.value2;
    }

    public void setIntValue(int value) {
        synchronized (record) {
            // Writing the value already held returns early, so no new stamp is taken and no
            // readers are told.
            if (record.value2 == value) return;
            record.value2 = value;
            record.value = SnapshotState.advance();
        }
        // Readers are told after the lock is released.
        StateTracking.written(this);
    }

    @Override
    public int h() {
        return getIntValue();
    }

    @Override
    public void i(int value) {
        setIntValue(value);
    }

    @Override
    public Object getValue() {
        return getIntValue();
    }

    @Override
    public void setValue(Object value) {
        setIntValue(((Number) value).intValue());
    }

    @Override
    public boolean updateState(Object expect, Object value) {
        synchronized (record) {
            // A null expect skips the comparison and always writes. setValue takes the same lock
            // again, which Java monitors allow.
            if (expect != null && record.value2 != ((Number) expect).intValue()) return false;
            setValue(value);
        }
        return true;
    }

    @Override
    public String toString() {
        return "MutableIntState(value=" + record.value2 + ")";
    }
}
