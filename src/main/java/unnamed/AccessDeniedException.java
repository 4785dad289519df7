/*
 * A final checked exception extending IllegalAccessException that is built from a message.
 */
package unnamed;

public final class AccessDeniedException extends IllegalAccessException {
    public AccessDeniedException(String msg) {
        super(msg);
    }
}
