/*
 * Adds no behaviour: both arguments go straight to the ToastStyle constructor.
 */
package unnamed;

/** A toast's look under the name some files build it by (see ToastStyle). */
public class FailConstraint extends ToastStyle {
    public FailConstraint(int layoutRes, int duration) {
        super(layoutRes, duration);
    }
}
