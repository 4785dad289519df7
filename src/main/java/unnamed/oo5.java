/*
 * Records timed samples for one axis in a fixed ring that overwrites the oldest entry once full.
 * Slots are allocated on first use and reused after that.
 */
package unnamed;

/**
 * One axis of a {@link VelocityTracker} (Compose's VelocityTracker1D): the last 20 samples in a
 * ring (d), e the slot of the newest one; a(time, value) adds a sample.
 */
public class oo5 {
    /** The number of samples kept. */
    public static final int HISTORY_SIZE = 20;

    public final Sample[] d = new Sample[HISTORY_SIZE];
    public int e;

    /** Adds dataPoint at timeMillis in the next slot of the ring. */
    public void a(long timeMillis, float dataPoint) {
        // The index advances before each write. Starting from 0, the first sample lands in slot 1
        // and the 20th in slot 0; after 25 samples e is 5.
        e = (e + 1) % HISTORY_SIZE;
        Sample sample = d[e];
        // Sample objects already in the ring are changed in place, so a reference a reader kept
        // sees the new time and value.
        if (sample == null) {
            d[e] = new Sample(timeMillis, dataPoint);
        } else {
            sample.time = timeMillis;
            sample.value = dataPoint;
        }
    }

    /** One sample: a value at a time (ms). */
    public static final class Sample {
        public long time;
        public float value;

        public Sample(long time, float value) {
            this.time = time;
            this.value = value;
        }
    }
}
