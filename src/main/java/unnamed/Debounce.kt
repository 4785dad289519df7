/*
 * Wraps a flow so that collecting it runs the debounce machinery against the given collector.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] debounced (kotlinx Flow.debounce(timeoutMillis)): a value is emitted only once
 * [timeoutMillis] passed without a newer one; the latest value is emitted when the upstream ends.
 * mf1 does the work in a scope of its own: a producer coroutine sends the upstream's values into
 * a rendezvous BufferedChannel, and a select waits for the next value or the timeout.
 */
class Debounce(private val upstream: Flow<*>, private val timeoutMillis: Long) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // coroutineScope keeps collect suspended until every coroutine started for the debounce
        // has finished, and cancelling the collecting coroutine cancels them too.
        coroutineScope {
            mf1(zb(timeoutMillis), hf1(0, upstream)).invoke(CoroutineHandle.of(this), ef1.of(collector))
        }
    }

    companion object {
        /** flow debounced by timeoutMillis. */
        @JvmStatic
        fun of(flow: Flow<*>, timeoutMillis: Long): Flow<Any?> = Debounce(flow, timeoutMillis)
    }
}
