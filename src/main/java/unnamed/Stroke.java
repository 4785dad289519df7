/*
 * A thin subclass of StrokeStyle whose two constructors pass their arguments straight to the
 * matching StrokeStyle constructors, adding nothing of its own.
 */
package unnamed;

import java.util.List;

/** A stroke under the name some files use; it is a {@link StrokeStyle}. */
public class Stroke extends StrokeStyle {
    public Stroke(float width, Object dash, int mask) {
        super(width, dash, mask);
    }

    public Stroke(float width, List dash, String cap, String join) {
        super(width, dash, cap, join);
    }
}
