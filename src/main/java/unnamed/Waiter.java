/*
 * Guards a continuation so that it is resumed at most once, even when several threads race to
 * resume it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A coroutine suspended until something happens: resume(value) resumes its continuation once. */
public class Waiter {
    private final Continuation continuation;
    private boolean resumed;

    public Waiter(Continuation continuation) {
        this.continuation = continuation;
    }

    /** Resumes the waiting coroutine with value; later calls do nothing. */
    public void resume(Object value) {
        synchronized (this) {
            if (resumed) {
                return;
            }
            resumed = true;
        }
        // Called outside the lock, so code in the resumed coroutine never runs while this monitor
        // is held.
        continuation.resumeWith(value);
    }
}
