/*
 * Immutable grid position of one block-diagram entry; toString spells out all four values.
 */
package unnamed;

/**
 * Where a Mermaid block diagram puts one block or group: the group it sits in (parent id, null at
 * the top level), its grid row and column there, and how many columns it spans.
 */
public final class BlockCell {
    public final String parent;
    public final int row;
    public final int column;
    /**
     * span is a count of grid columns, not an end column.
     */
    public final int span;

    public BlockCell(String parent, int row, int column, int span) {
        this.parent = parent;
        this.row = row;
        this.column = column;
        this.span = span;
    }

    @Override
    public String toString() {
        return "BlockCell(parent=" + parent + ", row=" + row + ", column=" + column + ", span=" + span + ")";
    }
}
