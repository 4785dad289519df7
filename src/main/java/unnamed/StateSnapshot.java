/*
 * Declares one accessor, getState, through which a node hands out its state value.
 */
package unnamed;

/** A node that may carry a state (WorkerTask kind 19 reads its value, 0 without one). */
public interface StateSnapshot {
    StateValue getState();
}
