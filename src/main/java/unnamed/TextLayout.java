/*
 * Holds the result of laying out a paragraph or heading in place.
 */
package unnamed;

/** A laid-out paragraph or heading: the rich text, the style it is drawn in, the built text (placeholders included) and its lines. */
public class TextLayout extends LayoutItem {
    /**
     * The outer bounds include the block padding and the content bounds exclude it, as
     * layoutParagraph computes them.
     */
    public final RichText text;
    public final TextStyleSpec style;
    public final InlineRenderResult annotated;
    public final InlineFlowLayout lines;
    /**
     * Marks a heading instead of a body paragraph; the line breaking itself does not depend on it.
     */
    public final boolean heading;

    public TextLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, RichText text, TextStyleSpec style, InlineRenderResult annotated, InlineFlowLayout lines, boolean heading) {
        super(id, bounds, contentBounds);
        this.text = text;
        this.style = style;
        this.annotated = annotated;
        this.lines = lines;
        this.heading = heading;
    }
}
