/*
 * A back-press handler that remembers the dispatcher it was added to, so that remove() can detach
 * it.
 */
package unnamed;

/** Handles the back button while enabled (activity's OnBackPressedCallback). */
public abstract class BackCallback {
    public boolean isEnabled;
    DeferredValue dispatcher;

    protected BackCallback(boolean enabled) {
        this.isEnabled = enabled;
    }

    public abstract void handleOnBackPressed();

    /** Stops receiving back presses. */
    public final void remove() {
        if (dispatcher != null) {
            dispatcher.removeCallback(this);
            // Clearing the field makes a second remove() do nothing.
            dispatcher = null;
        }
    }
}
