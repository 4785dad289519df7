/*
 * Volatile, so a clear done on one thread is seen by readers on others; nothing here resets it
 * once it is set.
 */
package unnamed;

/**
 * The retained lifecycle of the component behind one view model: marked cleared when the view
 * model goes (ResourceCloser kind 0 does that).
 */
public final class ViewModelHolder {
    public volatile boolean cleared;

    public void dispatchOnCleared() {
        cleared = true;
    }
}
