/*
 * Holds a volatile cancel flag, so a cancel() from one thread is seen by others reading it.
 */
package unnamed;

/** Whether the call a connection is being found for was cancelled. */
public final class CallState {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
