/*
 * Application error type that only forwards its message to BaseException.
 */
package unnamed;

public final class AppException extends BaseException {
    public AppException(String str) {
        super(str);
    }
}
