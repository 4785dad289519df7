/*
 * A row layout calls this contract. getMinSize gives the spacing it reserves between children, and
 * placeHorizontally fills outPositions with one entry per entry of sizes.
 */
package unnamed;

/**
 * A horizontal arrangement (Compose's Arrangement.Horizontal): the minimum gap between children
 * and how children of the given sizes are placed along a row of totalSize, honouring the layout
 * direction.
 */
public interface MinSizeProvider {
    float getMinSize();

    void placeHorizontally(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
