package unnamed;

/**
 * A completion handler of a job threw (kotlinx CompletionHandlerException).
 */
public class FatalException extends RuntimeException {

    public FatalException(String message, Throwable cause) {
        super(message, cause);
    }
}
