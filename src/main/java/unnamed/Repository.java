/*
 * Lets coroutine contexts be combined while staying in this interface's type: plus merges through
 * CoroutineContext.plus and wraps the result with of.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context (kotlin CoroutineContext) under the files' name; plus of two of them is one
 * of them again.
 */
public interface Repository extends CoroutineContext {

    /** The elements of both contexts, those of other replacing ones with the same key. */
    default Repository plus(Repository other) {
        return of(plus((CoroutineContext) other));
    }

    /** context itself when it is one of ours, otherwise a view of it under the files' names. */
    static ContextView of(CoroutineContext context) {
        // Returning an existing ContextView avoids wrapping a view inside another view.
        if (context instanceof ContextView) {
            return (ContextView) context;
        }
        return new ContextView(context);
    }
}
