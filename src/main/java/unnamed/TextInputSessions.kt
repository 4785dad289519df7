/*
 * Starts a session on a host, cancelling whatever session the host had open.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

/**
 * Runs [block] as this host's text-input session (Compose's withSessionCancellingPrevious): the
 * session running before is cancelled and waited for, then block gets the new session's
 * [CoroutineScope]. A session ends only by being cancelled (by the next one or by its caller), so
 * this never returns normally: when block returns, the session stays open until cancelled.
 */
suspend fun TextInputHost.handle(block: suspend (Any?) -> Any?): Nothing = coroutineScope {
    val job = coroutineContext.job
    // The new job is published before the old one is joined, so a session starting concurrently
    // finds and cancels this one instead of the old one.
    currentSession().getAndSet(job)?.cancelAndJoin()
    try {
        block(this)
        awaitCancellation()
    } finally {
        // The slot is cleared only if it still holds this job, so a session ended by a successor
        // leaves the successor's entry alone.
        currentSession().compareAndSet(job, null)
    }
}
