/*
 * Creates a state from the initial value and exposes it as value. When collected, it casts each
 * sources entry to SourceItem, then marks itself as no longer running. It then passes the current
 * state value and the coroutine's active flag to the collector.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class CombinedStateCollector(
    val sources: List<*>,
    initial: Any?,
    val combiner: Combiner,
    config: SourceConfig,
    val collector: Callback<Any?>,
    host: SourceHost,
) : CombinedStateSource {
    val state = StateFactory.create(initial)
    var running = true

    override suspend fun collect() {
        // The finally block makes the collector get its result even when a cast fails or the
        // coroutine is cancelled.
        try {
            val size = sources.size
            for (i in 0 until size) {
                // Entries are only type-checked here.
                sources[i] as SourceItem
            }
        } finally {
            val active = CoroutineContexts.isActive(coroutineContext)
            running = false
            collector.invoke(CombinedStateResult(state.value, active))
        }
    }

    override val value: Any?
        get() = state.value
}
