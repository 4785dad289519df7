package unnamed;

/**
 * Whoever wants to hear about writes to the states it read (restart scopes, layout and draw
 * observers): see {@link StateTracking}.
 */
public interface StateReader {
    /** A state read while this reader was current was written. Called on the writing thread. */
    void onStateChanged(Object state);
}
