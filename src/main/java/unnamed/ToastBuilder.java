/*
 * Adds no state or behaviour; every field and method comes from ToastConfig.
 */
package unnamed;

/** A toast request under the name some files build it by (see ToastConfig). */
public class ToastBuilder extends ToastConfig {
    public ToastBuilder() {
    }
}
