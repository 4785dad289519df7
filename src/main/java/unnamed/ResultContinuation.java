package unnamed;

/**
 * A cancellable continuation waiting for a job's result (kotlinx AwaitContinuation); the
 * ResultObserver made for it.
 */
public interface ResultContinuation extends ResultObserver {
}
