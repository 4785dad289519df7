/*
 * A CodeLabel with the caller's text and the second constructor flag fixed to false.
 */
package unnamed;

/** The get-code button's label: The code request is being sent (sending_verification_code). */
public final class BusyLabel extends CodeLabel {
    public BusyLabel(String text) {
        super(text, false);
    }
}
