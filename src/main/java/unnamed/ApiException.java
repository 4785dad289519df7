/*
 * Unchecked, so blocking callers need no throws clause. status records the HTTP code, which is 2xx
 * when parsing failed.
 */
package unnamed;

/** A backend call that failed before a reply body could be read (network, HTTP status, bad JSON). */
public final class ApiException extends RuntimeException {
    /** The HTTP status, or -1 when no response arrived. */
    public final int status;

    public ApiException(int status, String message, Throwable cause) {
        super(message, cause);
        this.status = status;
    }
}
