package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation (kotlin Continuation) under one of the files' names. All our continuations and
 * coroutines implement CoroutineContinuation, which extends this.
 */
public interface CoroutineCallback<T> extends Continuation<T> {
}
