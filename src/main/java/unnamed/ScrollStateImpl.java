/*
 * Keeps a container's scroll value clamped to 0..maxValue. Layout calls setMaxValue and
 * setViewportSize after measuring, which also pulls the value down when the content shrinks. Every
 * scroll entry point (drag deltas, scrollBy, scrollTo, animateScrollTo and the sk3 view) goes
 * through scrollToNow, which clamps and writes only on a change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * How far a scrollable container is scrolled (Compose's ScrollState): {@link #getValue} in pixels
 * between 0 and {@link #getMaxValue}. Both are observable states, so layout and composition that
 * read them follow changes.
 */
public class ScrollStateImpl implements Scrollable {
    private final SnapshotMutableState value;
    /**
     * Starts at Integer.MAX_VALUE so that, before the first measure, any non-negative target is
     * accepted rather than clamped to 0.
     */
    private final SnapshotMutableState maxValue = new SnapshotMutableState(Integer.MAX_VALUE);
    /**
     * A plain field, not a state, so reading it does not track later changes.
     */
    private int viewportSize;
    /** The scroll value as an int state under its short name (h() reads it, i(v) scrolls to v). */
    public final sk3 a = new sk3() {
        @Override
        public int h() {
            return getValue();
        }

        @Override
        public void i(int target) {
            scrollToNow(target);
        }
    };

    public ScrollStateImpl(int initial) {
        value = new SnapshotMutableState(Math.max(0, initial));
    }

    public int getValue() {
        return (Integer) value.getValue();
    }

    public int getMaxValue() {
        return (Integer) maxValue.getValue();
    }

    public int getViewportSize() {
        return viewportSize;
    }

    void setMaxValue(int max) {
        // Writes happen only on an actual change, so an unchanged layout does not notify readers
        // of the states. A shrinking max, say from 600 to 300 with value 450, moves the value to
        // 300.
        if (getMaxValue() != max) {
            maxValue.setValue(max);
        }
        if (getValue() > max) {
            value.setValue(max);
        }
    }

    void setViewportSize(int size) {
        viewportSize = size;
    }

    /** Scrolls to {@code target} (kept within 0..max) at once. */
    public void scrollToNow(int target) {
        int v = Math.max(0, Math.min(target, getMaxValue()));
        if (v != getValue()) {
            value.setValue(v);
        }
    }

    /** Scrolls by {@code delta} pixels; returns the part used. */
    public float scrollBy(float delta) {
        int before = getValue();
        // Rounded to whole pixels: from 10, delta 2.6 scrolls to 13 and returns 3, while delta 0.4
        // returns 0.
        scrollToNow(Math.round(before + delta));
        return getValue() - before;
    }

    /** As a {@link Scrollable} (a drag): scrollBy. */
    @Override
    public float dispatchRawDelta(float delta) {
        return scrollBy(delta);
    }

    /** Compose's suspend scrollTo: done at once. */
    public Object scrollTo(int target, Continuation<? super Unit> continuation) {
        scrollToNow(target);
        return Unit.INSTANCE;
    }

    /** Compose's suspend animateScrollTo: jumps to the end of the animation at once. */
    public Object animateScrollTo(int target, Object animationSpec, Continuation<? super Unit> continuation) {
        scrollToNow(target);
        return Unit.INSTANCE;
    }

    public boolean getCanScrollForward() {
        return getValue() < getMaxValue();
    }

    public boolean getCanScrollBackward() {
        return getValue() > 0;
    }

    @Override
    public String toString() {
        return "ScrollState(value=" + getValue() + ", max=" + getMaxValue() + ")";
    }
}
