/*
 * Pooled record holding one value and a stamp. recycle copies another record's value into this
 * one, and both newInstance and obtain create a new record that carries the current value and
 * takes its stamp from the snapshot clock rather than from obtain's argument.
 */
package unnamed;

public final class TimestampedValue extends PooledNode {

    public Object value3;

    public TimestampedValue(Object value, long stamp) {
        super(stamp);
        value3 = value;
    }

    @Override
    public final void recycle(PooledNode other) {
        TimestampedValue timestampedValue = (TimestampedValue) other;
        value3 = timestampedValue.value3;
    }

    @Override
    public final PooledNode newInstance() {
        return new TimestampedValue(value3, SnapshotClock.get().now());
    }

    @Override
    public final PooledNode obtain(long stamp) {
        return new TimestampedValue(value3, SnapshotClock.get().now());
    }
}
