/*
 * Passes a layout resource and a duration straight to ToastStyle and adds nothing of its own.
 */
package unnamed;

/** A toast's look under the name some files build it by (see ToastStyle). */
public class vi3 extends ToastStyle {
    public vi3(int layoutRes, int duration) {
        super(layoutRes, duration);
    }
}
