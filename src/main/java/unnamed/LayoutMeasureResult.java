/*
 * Carries a measured size, alignment lines and a placement block, and runs the block with a scope
 * sized to this result when children are placed. Each size must fit in 24 bits; the constructor
 * rejects anything else, and of() clamps negative sizes to 0 first. The layout direction defaults
 * to left-to-right and can be changed later through withDirection, which affects only placements
 * run after the change.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The result {@link MeasureScope#layout} makes: a size, alignment lines and the block that places
 * the children. It is each of the names the code gives a measure result, so it fits any of those
 * variables. Placing runs the block with a {@link PlacementScope} whose parent width is this
 * result's width.
 */
public class LayoutMeasureResult implements MeasureResult, dw2, MeasureOutcome {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Object placementBlock;
    public LayoutDirection layoutDirection;

    public LayoutMeasureResult(int width, int height, Map alignmentLines, Object placementBlock, LayoutDirection layoutDirection) {
        // Any bit set in the top byte means the size is negative or above 16777215: for example,
        // 16777216 (0x1000000) throws, while 16777215 passes.
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            throw new IllegalStateException("Size(" + width + " x " + height
                    + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        this.width = width;
        this.height = height;
        // Missing alignment lines become an empty map, so getAlignmentLines never returns null.
        this.alignmentLines = alignmentLines != null ? alignmentLines : Collections.emptyMap();
        this.placementBlock = placementBlock;
        this.layoutDirection = layoutDirection != null ? layoutDirection : LayoutDirection.Ltr;
    }

    /** The result of {@code scope.layout(...)}: negative sizes count as 0. */
    public static LayoutMeasureResult of(IntrinsicMeasureScope scope, int width, int height, Object alignmentLines, Object block) {
        // An alignmentLines argument that is not a Map is replaced by an empty map. Because
        // negatives are clamped, only oversized values can still throw.
        return new LayoutMeasureResult(Math.max(0, width), Math.max(0, height),
                alignmentLines instanceof Map ? (Map) alignmentLines : null, block,
                scope != null ? scope.getLayoutDirection() : LayoutDirection.Ltr);
    }

    /** This result with its placement done in {@code direction}. */
    public LayoutMeasureResult withDirection(LayoutDirection direction) {
        // Mutates and returns this same object rather than a copy; a null direction keeps the
        // current one.
        if (direction != null) {
            layoutDirection = direction;
        }
        return this;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final Map getAlignmentLines() {
        return alignmentLines;
    }

    @Override
    public void placeChildren() {
        // With no block, placing does nothing.
        if (placementBlock != null) {
            FnCalls.call(placementBlock, new PlacementScope(width, layoutDirection));
        }
    }

    @Override
    public String toString() {
        return "MeasureResult(" + width + " x " + height + ")";
    }
}
