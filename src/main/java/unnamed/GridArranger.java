/*
 * The contract a lazy grid uses to space and place the cells in a row. arrange writes one start
 * offset per entry of sizes into outPositions; implementers supply only getSpacing and arrange.
 */
package unnamed;

/**
 * A horizontal arrangement as a lazy grid uses it (Compose's Arrangement.Horizontal): the gap
 * between cells and the placing of cells of given sizes. {@link ArrangementSpec} implements it.
 */
public interface GridArranger {
    /** The gap between neighbours, in dp. */
    float getSpacing();

    /** The gap between neighbours, in dp (Compose's Arrangement.spacing). */
    default float spacing() {
        return getSpacing();
    }

    /** Fills outPositions with the start of each of sizes within totalSize. */
    void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
