/*
 * Adds one int to a PooledNode id; newInstance and obtain copy it under a fresh clock stamp or a
 * given id, and recycle overwrites it from another instance.
 */
package unnamed;

public final class TimeStampedValue extends PooledNode {

    public int value2;

    public TimeStampedValue(long id, int value2) {
        super(id);
        this.value2 = value2;
    }

    @Override
    public final void recycle(PooledNode ref) {
        value2 = ((TimeStampedValue) ref).value2;
    }

    @Override
    public final PooledNode newInstance() {
        return obtain(RecordClock.current().stamp());
    }

    @Override
    public final PooledNode obtain(long id) {
        return new TimeStampedValue(id, value2);
    }
}
