/*
 * A plain pair of mutable fields that a loop updates in place; the class has no methods.
 */
package unnamed;

/**
 * The pointer a pointer-input loop follows (StateSyncJob.kt mode 0): its id (-1 when none is
 * tracked) and its last position (a packed offset). (kt1)
 */
public class PointerTracker {
    public long pointerId = -1L;
    /**
     * Starts at 0, which is the packed form of (0f, 0f).
     */
    public long position;
}
