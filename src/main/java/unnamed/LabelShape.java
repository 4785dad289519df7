/*
 * Passes text, rect and zIndex to DrawLabel and also keeps rect in the final field bounds, the
 * same reference the superclass got.
 */
package unnamed;

/** A labelled region (paints nothing) under the name the C4 surfaces construct: a {@link DrawLabel}. */
public class LabelShape extends DrawLabel {
    /** The labelled region (rect) under the name a hit index of the drawing reads. (s4g) */
    public final Bounds bounds;

    public LabelShape(String text, Bounds rect, int zIndex) {
        super(text, rect, zIndex);
        this.bounds = rect;
    }
}
