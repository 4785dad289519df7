/*
 * Passes errors to the attached observer, wrapped by ResultFailures.wrapError, and ignores them
 * when none is attached; reset detaches both observer and task.
 */
package unnamed;

public final class ErrorAwareCallback extends TaskCallback {
    public ResultObserver observer;
    public TaskHandle task;

    @Override
    public final void onError(Throwable error) {
        ResultObserver observer = this.observer;
        if (observer != null) {
            observer.onFailure(ResultFailures.wrapError(error));
        }
    }

    @Override
    public final void reset() {
        this.task = null;
        this.observer = null;
    }
}
