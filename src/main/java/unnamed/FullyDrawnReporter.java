/*
 * Guards the report with a flag under the object's lock, so even concurrent callers trigger
 * reportFullyDrawn at most once.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Reports the activity fully drawn (activity's FullyDrawnReporter): reportFullyDrawn runs the
 * activity's report on the executor, once.
 */
public final class FullyDrawnReporter {
    public final Executor executor;
    public final Provider reportFullyDrawn;
    private boolean reported;

    public FullyDrawnReporter(Executor executor, Provider reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public synchronized boolean isFullyDrawnReported() {
        return reported;
    }

    /** Reports the activity fully drawn (the first call only). */
    public synchronized void fullyDrawnReported() {
        if (!reported) {
            reported = true;
            // Only the submission happens under the lock; the report runs later on the executor,
            // so isFullyDrawnReported can be true before the report has actually run.
            executor.execute(reportFullyDrawn::invoke);
        }
    }
}
