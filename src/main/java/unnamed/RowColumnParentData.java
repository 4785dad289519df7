/*
 * Per-child data a row or column layout reads when measuring: the child's weight, whether a
 * weighted child fills its share, and its cross-axis alignment.
 */
package unnamed;

/** What a Row/Column child tells its parent (Compose's RowColumnParentData): weight, fill, cross-axis alignment. */
public final class RowColumnParentData {
    public float weight;
    public boolean fill = true;
    /** A BiasHorizontal (in a Column) or BiasVertical (in a Row), or null for the parent's. */
    public Object crossAxisAlignment;
}
