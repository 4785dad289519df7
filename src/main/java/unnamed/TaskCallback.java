/*
 * Callback that a background task calls with its error; reset drops the waiter.
 */
package unnamed;

/** A callback for a background task's outcome: onError on failure, reset() forgets the waiter. */
public abstract class TaskCallback {
    public abstract void onError(Throwable error);

    public abstract void reset();
}
