/*
 * The pulled side of an overscroll. drag changes an observable offset that is never negative.
 * release compares it with the threshold, resets it to 0 and then runs onTrigger if the threshold
 * was reached. The threshold starts at infinity and onTrigger starts null, so nothing triggers
 * until OverscrollEffect connects them.
 */
package unnamed;

/**
 * The pulled content's side of an overscroll: the current pull distance (observable, px, moving
 * the content) and the threshold a release must pass; drag() pulls, release() lets go (calling
 * onTrigger once when past the threshold) and springs back to 0.
 */
public class OverscrollTarget {
    public final SnapshotMutableState offset = new SnapshotMutableState(0f);
    public volatile float threshold = Float.POSITIVE_INFINITY;
    public volatile Runnable onTrigger;

    public float getOffset() {
        return (Float) offset.getValue();
    }

    /** Pulls by {@code delta} px (never below 0); returns the new distance. */
    public float drag(float delta) {
        // The offset is clamped at zero. An offset of 10 with a delta of -25 gives 0, not -15.
        float next = Math.max(0f, getOffset() + delta);
        offset.setValue(next);
        return next;
    }

    /** Lets go: triggers when the distance reached the threshold, then returns to 0. */
    public boolean release() {
        // Measured before the reset. With a threshold of 80, an offset of 90 triggers and 50 does
        // not.
        boolean triggered = getOffset() >= threshold;
        offset.setValue(0f);
        // onTrigger is read into a local once, so a clear by the effect's completion handler after
        // the null check cannot make run() fail.
        Runnable action = onTrigger;
        if (triggered && action != null) {
            action.run();
        }
        return triggered;
    }
}
