/*
 * Wraps a single StateCell reference in a final field.
 */
package unnamed;

/** Holds a state cell (WorkerTask kind 7 clears it to null). */
public final class CellHolder {
    public final StateCell value;

    public CellHolder(StateCell value) {
        this.value = value;
    }
}
