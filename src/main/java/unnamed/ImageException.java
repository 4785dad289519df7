/*
 * An unchecked exception for image load failures, with or without an underlying cause kept for the
 * stack trace.
 */
package unnamed;

/** An image request failed in a way the loader reports itself (Coil's NullRequestDataException and kin). */
public class ImageException extends RuntimeException {
    public ImageException(String message) {
        super(message);
    }

    public ImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
