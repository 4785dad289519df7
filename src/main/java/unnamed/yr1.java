/*
 * Immutable pair of longs for one pointer history sample: a is the uptime in milliseconds and c a
 * packed position, which toString unpacks through Offset.toDisplayString.
 */
package unnamed;

/**
 * One historical sample of a pointer change (Compose's HistoricalChange): a its time (ms), c its
 * position (packed Offset). PointerInputChange.history holds these.
 */
public final class yr1 {
    public final long a;
    public final long c;

    public yr1(long uptimeMillis, long position) {
        this.a = uptimeMillis;
        this.c = position;
    }

    @Override
    public String toString() {
        return "HistoricalChange(uptimeMillis=" + a + ", position=" + Offset.toDisplayString(c) + ")";
    }
}
