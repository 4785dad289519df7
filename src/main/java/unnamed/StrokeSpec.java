/*
 * A subclass of StrokeStyle that adds nothing; each constructor hands its arguments unchanged to
 * the StrokeStyle constructor of the same shape.
 */
package unnamed;

import java.util.List;

/** A stroke under the name some files use; it is a {@link StrokeStyle}. */
public class StrokeSpec extends StrokeStyle {
    public StrokeSpec(float width, Object dash, int mask) {
        super(width, dash, mask);
    }

    public StrokeSpec(float width, List dash, String cap, String join) {
        super(width, dash, cap, join);
    }
}
