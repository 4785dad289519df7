/*
 * Passes the message straight to RuntimeException and adds no fields or behaviour.
 */
package unnamed;

/** Base of the app's exceptions that carry only a message (AppException). Unchecked. */
public class BaseException extends RuntimeException {
    public BaseException(String message) {
        super(message);
    }
}
