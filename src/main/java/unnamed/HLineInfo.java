/*
 * Immutable value holding a row index and a start and end column, with value-based equality,
 * hashing and a readable string.
 */
package unnamed;

public final class HLineInfo {
    public final int rowIndex;
    public final int startCol;
    public final int endCol;

    @Override
    public final String toString() {
        return FormatUtils.finishWithInt(FormatUtils.formatPair(this.rowIndex, this.startCol, "HLineInfo(rowIndex=", ", startCol=", ", endCol="), this.endCol, ")");
    }

    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.rowIndex) * 31;
        // The hash folds rowIndex, then startCol, then endCol with multiplier 31, which are the
        // three fields that equals compares.
        return Integer.hashCode(this.endCol) + FormatUtils.hashCombine(this.startCol, iHashCode, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HLineInfo)) {
            return false;
        }
        HLineInfo hLineInfo = (HLineInfo) obj;
        return this.rowIndex == hLineInfo.rowIndex && this.startCol == hLineInfo.startCol && this.endCol == hLineInfo.endCol;
    }

    /**
     * No range check is made, so startCol may be greater than endCol.
     */
    public HLineInfo(int rowIndex, int startCol, int endCol) {
        this.rowIndex = rowIndex;
        this.startCol = startCol;
        this.endCol = endCol;
    }
}
