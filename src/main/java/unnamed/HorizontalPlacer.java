/*
 * Single-method contract; results are written into the caller's outPositions array rather than
 * returned.
 */
package unnamed;

/** A vertical arrangement (Compose's Arrangement.Vertical): places children down a column of totalSize. */
public interface HorizontalPlacer {
    void placeVertically(int totalSize, VerticalArrangement arrangement, int[] sizes, int[] outPositions);
}
