/*
 * Measures a line item: every piece reports its own width and height.
 */
package unnamed;

/** One piece of a laid-out inline line (InlineFlowLine.items): a {@link TextSegment} or a {@link PlaceholderSegment}. */
public interface LineItem {
    float getWidth();

    float getHeight();
}
