/*
 * Stands for the current snapshot and exposes this thread's active read observer in two adapter
 * forms, so a caller can save it before observation is switched off and hand it back afterwards.
 */
package unnamed;

/**
 * A snapshot under this name (the current snapshot, the one given to apply observers). There is
 * one global snapshot (SnapshotState); state reads are observed through StateTracking.
 */
public interface EditorHost {
    /** The read observer in effect on this thread (a 1-arg function taking the state read), or null. */
    default Callback getCallback() {
        StateReader reader = StateTracking.currentReader();
        // With no observer on the thread the result is null, not an adapter wrapping null.
        return reader == null ? null : new ReadObservers.AsCallback(reader);
    }

    /** The same read observer, under the other function name. */
    default Disposable getDisposable() {
        StateReader reader = StateTracking.currentReader();
        return reader == null ? null : new ReadObservers.AsDisposable(reader);
    }
}
