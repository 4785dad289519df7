/*
 * Holds one glyph's four corner coverage tables. The references are final and set once, and
 * nothing checks them.
 */
package unnamed;

/** A MathKernInfoRecord: the kern tables of a glyph's four corners (null where the font gives none). */
public final class CornerTables {
    public final CoverageTable topRight;
    public final CoverageTable topLeft;
    public final CoverageTable bottomRight;
    public final CoverageTable bottomLeft;

    /**
     * Arguments come top right, top left, bottom right, bottom left, matching the field order;
     * this is not a clockwise order.
     */
    public CornerTables(CoverageTable topRight, CoverageTable topLeft, CoverageTable bottomRight, CoverageTable bottomLeft) {
        this.topRight = topRight;
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
