/*
 * Static holder with one call that returns the host view's drawing id as the platform gives it.
 */
package unnamed;

/** View calls of Android 10 and later. */
public final class ViewApi29 {
    private ViewApi29() {
    }

    /** The id the platform gives the view's drawing (View.getUniqueDrawingId), which layers of the view are tagged with. */
    public static long prepare(HostView view) {
        return view.getUniqueDrawingId();
    }
}
