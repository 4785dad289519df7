/*
 * Wraps one ListState reference in a final field.
 */
package unnamed;

/** Holds a ListState (WorkerTask kind 4 trims it). */
public final class ListHolder {
    public final ListState list;

    public ListHolder(ListState list) {
        this.list = list;
    }
}
