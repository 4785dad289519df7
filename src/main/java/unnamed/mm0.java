package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context key (kotlin CoroutineContext.Key) under the files' name.
 */
public interface mm0 extends CoroutineContext.Key {
}
