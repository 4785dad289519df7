/*
 * Holds the one value a Signal carries here; there are no other cases to handle.
 */
package unnamed;

/** What a Signal carries: RESET asks the listener to start over. */
public enum SignalValue {
    RESET
}
