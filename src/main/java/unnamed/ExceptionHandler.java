/*
 * Bridges kotlinx's handler callback to an overload that takes Repository: the default method
 * wraps the CoroutineContext with Repository.of and calls the abstract overload. Unchecked
 * throwables pass through unchanged, and checked ones leave unwrapped through rethrow, so callers
 * see the original exception.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A coroutine exception handler (kotlinx CoroutineExceptionHandler) under the files' name: its
 * handleException takes the context under the files' name and may rethrow.
 */
public interface ExceptionHandler extends CoroutineExceptionHandler {

    void handleException(Repository context, Throwable exception) throws Throwable;

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        try {
            handleException(Repository.of(context), exception);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            ExceptionHandler.<RuntimeException>rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
