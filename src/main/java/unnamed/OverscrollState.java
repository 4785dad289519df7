/*
 * The owner side of an overscroll: it owns the target and counts each trigger in observable state,
 * then runs the optional callback. OverscrollEffect connects target.onTrigger to trigger().
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * An overscroll (pull past the edge) of some content: its target (the pull distance) and what a
 * release past the threshold does ({@code onTrigger}, a 0-arg function, may be null); {@code count}
 * counts the triggers (observable).
 */
public class OverscrollState {
    public final OverscrollTarget target = new OverscrollTarget();
    public final Function0 onTrigger;
    public final SnapshotMutableState count = new SnapshotMutableState(0);

    public OverscrollState(Function0 onTrigger) {
        this.onTrigger = onTrigger;
    }

    /** A release went past the threshold. */
    public void trigger() {
        // The count is increased before the callback runs, so the callback already sees the new
        // value.
        count.setValue((Integer) count.getValue() + 1);
        if (onTrigger != null) {
            onTrigger.invoke();
        }
    }
}
