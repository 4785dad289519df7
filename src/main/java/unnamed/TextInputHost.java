/*
 * Declares the slot through which sessions on one host replace each other.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.Job;

/**
 * Something that runs platform text-input sessions, one at a time (Compose's
 * PlatformTextInputSessionHandler): {@link #currentSession()} holds the job of the session now
 * running. Kotlin callers start a session with {@code handle(block)} (TextInputSessions.kt), which
 * cancels the previous session and never returns normally.
 */
public interface TextInputHost {
    /**
     * Must hand back the same reference each time, because handle swaps its job in and later
     * clears it by comparing against that reference.
     */
    AtomicReference<Job> currentSession();
}
