/*
 * Adds one default method that builds a LayoutMeasureResult from a size, optional alignment lines
 * and a placement block.
 */
package unnamed;

/**
 * The receiver of a measure policy or layout modifier (Compose's MeasureScope): {@link #layout}
 * makes the result of a measurement from its size and the block that places the children.
 */
public interface MeasureScope extends IntrinsicMeasureScope {
    /**
     * A result of {@code width} × {@code height} whose placing runs {@code placementBlock} (a
     * one-argument function object taking the {@link PlacementScope}). {@code alignmentLines} is a
     * map of alignment lines or null.
     */
    default LayoutMeasureResult layout(int width, int height, Object alignmentLines, Object placementBlock) {
        // The scope itself is handed to LayoutMeasureResult.of together with the four arguments.
        return LayoutMeasureResult.of(this, width, height, alignmentLines, placementBlock);
    }
}
