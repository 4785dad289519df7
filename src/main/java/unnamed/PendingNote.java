/*
 * Holds an open note's target, side and collected lines; the constructor stores placement twice,
 * so position and placement always hold the same value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A PlantUML note block still open ("note left of X" ... "end note"): the target element (null for
 * a standalone note), the side it goes on, and the text lines collected so far.
 */
public class PendingNote {
    public final String target;
    public final String placement;
    public final String position;
    public final List lines = new ArrayList();

    public PendingNote(String target, String placement) {
        this.target = target;
        this.placement = placement;
        this.position = placement;
    }
}
