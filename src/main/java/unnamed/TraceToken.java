/*
 * One class plays two roles: the trace itself, which has an observer and becomes the thread's
 * reader on acquire, and the handle that acquire returns, which has no observer and only remembers
 * the reader to restore.
 */
package unnamed;

/**
 * A watch over the states a block reads (a read-observing nested snapshot in Compose's terms, over
 * StateTracking): while acquired it is the thread's reader, so a later write of a state read then
 * reaches observer. acquire() answers a token holding the reader it replaced; release(token) puts
 * that one back; close() ends the trace (it cannot be acquired again).
 */
public final class TraceToken implements StateReader {
    public final Disposable observer;
    public final StateReader previous;
    private boolean closed;

    public TraceToken(Disposable observer, StateReader previous) {
        this.observer = observer;
        this.previous = previous;
    }

    public TraceToken acquire() {
        if (closed) {
            Guards.fail("The trace was closed");
        }
        // setReader returns the reader it replaced, and the handle keeps it, so traces nest:
        // acquire A, then B, and releasing B's handle restores A.
        return new TraceToken(null, StateTracking.setReader(this));
    }

    public static void release(TraceToken acquired) {
        // Handles must be released in the reverse order of acquisition, or a stale reader is
        // restored.
        StateTracking.setReader(acquired.previous);
    }

    public void close() {
        closed = true;
    }

    @Override
    public void onStateChanged(Object state) {
        if (observer != null) {
            // Handles never notify, since their observer is null.
            observer.invoke(state);
        }
    }
}
