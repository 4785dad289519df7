/*
 * An immutable grid placement with an inclusive column span, so col 2 with endInclusive 4 covers
 * three columns.
 */
package unnamed;

import java.util.*;

/** Where a block sits in a Mermaid block grid: nesting depth, first column and last column (inclusive). */
public class LiveView {
    public final int depth;
    public final int col;
    public final int endInclusive;

    public LiveView(int depth, int col, int endInclusive) {
        this.depth = depth;
        this.col = col;
        this.endInclusive = endInclusive;
    }
}
