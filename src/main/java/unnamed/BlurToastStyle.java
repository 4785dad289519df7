/*
 * Only forwards the mask to AltToastStyle and adds no behaviour of its own.
 */
package unnamed;

/** The blurred default toast style under the name the login screens use; see {@link AltToastStyle}. */
public class BlurToastStyle extends AltToastStyle {
    public BlurToastStyle(int mask) {
        super(mask);
    }
}
