/*
 * A toast style that forwards the given mask to ToastStyle's constructor and declares no members
 * of its own.
 */
package unnamed;

/** The toast style to return to after a styled toast (a plain toast), under the name some actions use. */
public class DefaultToastStyle extends ToastStyle {
    /** Kotlin's default-arguments constructor: the defaults (see ToastStyle(int)). */
    public DefaultToastStyle(int mask) {
        super(mask);
    }
}
