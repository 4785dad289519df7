package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Static helpers of several areas. For serialization: throwMissingFields fails a deserializing
 * constructor whose required elements were not all read (kotlinx MissingFieldException naming
 * them).
 */
public final class EditorRegistry {

    private EditorRegistry() {
    }

    public static void throwMissingFields(int seen, int goldenMask, TreeNode2 descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, SerialBridge.toReal(descriptor));
    }

    // ---- the current snapshot and its read observation (compose) ----

    /** The current snapshot. */
    public static EditorHost current() {
        return SnapshotState.current();
    }

    /** The current snapshot. */
    public static EditorHost currentHost() {
        return SnapshotState.current();
    }

    /** Stops recording reads on this thread (until restore); returns the snapshot current before. */
    public static EditorHost enter(EditorHost host) {
        StateTracking.setReader(null);
        return SnapshotState.current();
    }

    /** enter under another name. */
    public static EditorHost makeCurrent(EditorHost host) {
        return enter(host);
    }

    /** Records reads again for the observer in effect before enter (a getDisposable() value). */
    public static void restore(EditorHost host, EditorHost previous, Object observer) {
        StateTracking.setReader(ReadObservers.readerOf(observer));
    }

    /** restore under another name (observer: a getCallback() value). */
    public static void restoreCurrent(EditorHost host, EditorHost previous, Object observer) {
        restore(host, previous, observer);
    }
}
