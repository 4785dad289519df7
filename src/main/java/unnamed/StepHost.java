/*
 * Each screen exposes an optional Refresher: a caller gets it, skips the reload when it is null,
 * and otherwise calls refresh.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A screen that reloads its content when it is stepped by one (a page or an item either way):
 * {@link #getRefresher()} is what reloads it, or null when it has nothing to reload.
 */
public interface StepHost {
    Refresher getRefresher();

    /** Reloads the content; suspends until the reload is done. */
    interface Refresher {
        /**
         * Is a suspend-style method, so it returns its result or COROUTINE_SUSPENDED and resumes
         * continuation when the reload is done.
         */
        Object refresh(Continuation<? super Unit> continuation);
    }
}
