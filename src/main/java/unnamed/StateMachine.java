/*
 * Single-method contract for a resumable suspend body: each call returns a value, or
 * COROUTINE_SUSPENDED to signal that it will resume later.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function whose continuation frame is ResumeContinuation: resume runs it (or, given that frame after a suspension, continues it) and returns its result or COROUTINE_SUSPENDED.
 */
public interface StateMachine {

    Object resume(Object argument, Continuation continuation);
}
