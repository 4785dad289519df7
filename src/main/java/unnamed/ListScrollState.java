/*
 * A scroll state that starts at position 0 and reports when little scroll distance is left.
 */
package unnamed;

/** The scroll position of a scrolling list page (the feedback list): a ScrollStateImpl. */
public class ListScrollState extends ScrollStateImpl {
    /** How near the end (px) counts as at the end for loading more. */
    public static final int END_THRESHOLD = 200;

    public ListScrollState() {
        super(0);
    }

    /** True when the list is scrolled to within END_THRESHOLD of its end (or cannot scroll). */
    public boolean nearEnd() {
        // Example: max 1000 and value 850 leave 150, which gives true; an unscrollable list has
        // max 0 and value 0, which also gives true.
        return getMaxValue() - getValue() <= END_THRESHOLD;
    }
}
