/*
 * Counts the finished prefetch items of one grid line through a Cursor shared by all of that
 * line's callbacks, and reports the line once the count reaches the end.
 */
package unnamed;

import java.util.List;

/**
 * Told when one prefetched item of a grid line is done (LayoutRenderer.collectComponents). The
 * callbacks of one line share a cursor: it counts the finished items from 1, so the line is
 * complete when it passes the number of entries.
 */
public class ComponentCallback {
    public final Object onLineDone;
    public final Cursor cursor;
    public final List entries;
    public final int line;
    public final ComponentTable table;

    public ComponentCallback(Object onLineDone, Cursor cursor, List entries, int line, ComponentTable table) {
        this.onLineDone = onLineDone;
        this.cursor = cursor;
        this.entries = entries;
        this.line = line;
        this.table = table;
    }

    /** Counts one finished item; true (and onLineDone called with the line) when it was the line's last. */
    public boolean onFinished() {
        // The check uses the position before the increment: with 3 entries and a cursor starting
        // at 1, the three calls return false, false, true.
        boolean last = cursor.position >= entries.size();
        cursor.position++;
        if (last && onLineDone != null) {
            FnCalls.call(onLineDone, Integer.valueOf(line));
        }
        return last;
    }
}
