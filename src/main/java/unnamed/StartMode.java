/*
 * Mirrors kotlinx's CoroutineStart one to one by ordinal, converting in both directions.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

/**
 * How a coroutine starts, in the order of kotlinx CoroutineStart: DEFAULT dispatches the body,
 * LAZY waits for start()/join(), ATOMIC dispatches and cannot be cancelled before it runs,
 * UNDISPATCHED runs the body at once on the calling thread up to its first suspension.
 */
public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    /** The same mode as kotlinx's CoroutineStart. */
    public final CoroutineStart toCoroutineStart() {
        // The mapping relies on the constants being declared in the same order as CoroutineStart;
        // reordering them would swap modes.
        return CoroutineStart.values()[ordinal()];
    }

    public static StartMode of(CoroutineStart start) {
        return values()[start.ordinal()];
    }
}
