/*
 * Starts a MultiHolder at zero and exposes its primary value as both ctx and current, with the
 * tracker itself as collector; startLine, emptyResult and diagnostics forward to the holder's
 * counter, snapshot and report.
 */
package unnamed;

import java.util.List;

/**
 * The component parser's bookkeeping: a {@link MultiHolder} read as ctx (its line position, a
 * SourceInfo) and collector (itself, the diagnostics sink).
 */
public final class LineTracker extends MultiHolder {
    public final Object ctx;
    public final Object collector;
    /** The line position under the name the object parser reads (= ctx). */
    public final Object current;

    public LineTracker() {
        super(0);
        // ctx and current refer to the same primary object, so whatever one reaches the other
        // reaches too.
        this.ctx = this.primary;
        this.collector = this;
        this.current = this.primary;
    }

    /** Counts the line about to be parsed. */
    public void startLine() {
        incrementCounter();
    }

    /** The answer for a line that produced nothing. */
    public DiagramResult emptyResult() {
        return createSnapshotState();
    }

    /** The diagnostics so far. */
    public List diagnostics() {
        return report();
    }
}
