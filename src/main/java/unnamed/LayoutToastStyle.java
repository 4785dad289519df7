/*
 * Passes the layout resource and duration straight to ToastStyle and adds nothing of its own.
 */
package unnamed;

/** A toast's look under the name some files build it by (see ToastStyle). */
public class LayoutToastStyle extends ToastStyle {
    public LayoutToastStyle(int layoutRes, int duration) {
        super(layoutRes, duration);
    }
}
