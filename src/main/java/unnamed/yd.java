/*
 * Adds no fields or behaviour to ToastConfig; it only gives it another name.
 */
package unnamed;

/** A toast request under the name some files build it by (see ToastConfig). */
public class yd extends ToastConfig {
    public yd() {
    }
}
