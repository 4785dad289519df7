/*
 * Carries one error message string as an app event.
 */
package unnamed;

/** The app event "show this error message". */
public class ShowError extends Event {
    public final String message;

    public ShowError(String message) {
        this.message = message;
    }
}
