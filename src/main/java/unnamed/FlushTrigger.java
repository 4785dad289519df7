/*
 * Wraps one e41 value, set once at construction and readable as info.
 */
package unnamed;

/** Holds a drawer's state (WorkerTask kind 28: true unless it is open and not closed). */
public final class FlushTrigger {
    public final e41 info;

    public FlushTrigger(e41 info) {
        this.info = info;
    }
}
