/*
 * Contract for a suspend body without an argument: resume takes the continuation, and returns the
 * result or the suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function whose continuation frame is SuspendContinuation4: resume runs it (or continues it from that frame) and returns its result or COROUTINE_SUSPENDED.
 */
public interface ResumeOwner {

    Object resume(Continuation continuation);
}
