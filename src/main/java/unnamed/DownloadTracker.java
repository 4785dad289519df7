/*
 * Records the resets of the update prompt in one observable slot shared across the whole process.
 */
package unnamed;

/** Keeps the last reset of the update prompt (flag: the ResetEvent, or null before any). */
public final class DownloadTracker {
    public static final MutableState flag = new UpdateState(null);

    private DownloadTracker() {
    }

    public static void track(ResetEvent event) {
        // Each call overwrites the previous event, so the slot only ever holds the latest reset.
        flag.setValue(event);
    }
}
