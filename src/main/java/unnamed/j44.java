/*
 * Holds the attribute array used to read RecyclerView attributes from a TypedArray; each position
 * in it is the index given in the class comment.
 */
package unnamed;

import com.gz91.ai.R;

/**
 * RecyclerView's styleable attributes (recyclerview's R.styleable.RecyclerView), in its index
 * order: 0 orientation, 1 clipToPadding, 2 descendantFocusability, 3 fastScrollEnabled, 4-7 the
 * fast-scroll drawables, 8 layoutManager, 9 reverseLayout, 10 spanCount, 11 stackFromEnd.
 */
public final class j44 {
    /**
     * The order must not change, because a TypedArray obtained with this array is read by
     * position, and inserting an attribute shifts every later index.
     */
    public static final int[] a = {
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd,
    };

    private j44() {
    }
}
