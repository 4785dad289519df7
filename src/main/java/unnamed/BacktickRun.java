/*
 * Token for a run of backticks; two runs are equal exactly when their counts match, and the count
 * itself serves as the hash code.
 */
package unnamed;

public final class BacktickRun extends InlineToken {
    public final int count;

    public BacktickRun(int count) {
        super();
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            return (o instanceof BacktickRun) && this.count == ((BacktickRun) o).count;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return count;
    }

    @Override
    public final String toString() {
        return FormatUtils.wrapInt(count, "Backticks(count=", ")");
    }
}
