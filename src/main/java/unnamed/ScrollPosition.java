/*
 * Immutable holder of a saved pixel scroll value; the int is widened to float when read.
 */
package unnamed;

/** A saved scroll position of a scrolling column: its scroll value in pixels. */
public final class ScrollPosition {
    private final int value;

    public ScrollPosition(int value) {
        this.value = value;
    }

    /** The saved scroll value, as the float a scroll delta is counted in. */
    public float getValue() {
        return value;
    }
}
