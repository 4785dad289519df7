/*
 * Adds nothing to ToastConfig; all fields and the text and style resolution are inherited.
 */
package unnamed;

/** A toast request under the name some files build it by (text and style: see {@link ToastConfig}). */
public class ToastSpec extends ToastConfig {
    public ToastSpec() {
    }
}
