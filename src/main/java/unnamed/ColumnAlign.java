/*
 * Plain enum; ordinals follow declaration order, NONE 0 through LEFT 3.
 */
package unnamed;

/** A table column's alignment (from the delimiter row): none, centre (:-:), right (-:), left (:-). */
public enum ColumnAlign {
    NONE, CENTER, RIGHT, LEFT
}
