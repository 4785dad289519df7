package unnamed;

/** A labelled region (paints nothing) under the name the C4 surfaces construct: a {@link DrawLabel}. */
public class LabelShape extends DrawLabel {
    public LabelShape(String text, Bounds rect, int zIndex) {
        super(text, rect, zIndex);
    }
}
