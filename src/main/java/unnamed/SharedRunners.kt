/*
 * Gives Java callers two Kotlin entry points: one suspends into withContext to run a block on
 * another context, and the other lays a list page's rows out in a column.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Shared runners of RankUtil: running a suspend block on another dispatcher (a Kotlin suspend call,
 * hence this Kotlin object), and the column a list page's rows go in.
 */
object SharedRunners {
    /** Runs block (a `suspend CoroutineScope.() -> T`, e.g. QueryCheckTask) on context and returns its result (withContext). */
    @JvmStatic
    suspend fun runWith(context: CoroutineContext, block: Any): Any? {
        // block is cast unchecked to a suspend lambda with a CoroutineScope receiver; the caller
        // suspends until it finishes, and its result is returned.
        @Suppress("UNCHECKED_CAST")
        return withContext(context, block as suspend CoroutineScope.() -> Any?)
    }

    /**
     * A list page's rows: a column of modifier (arrangement / alignment: null or defaulted by bits
     * 2 / 4 of defaults: top, start) running content (columnScope, composer, changed).
     */
    @JvmStatic
    fun contentList(
        modifier: UiModifier?,
        arrangement: Any?,
        alignment: Any?,
        content: ComposableBlock,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        // Only bits 2 and 4 of defaults pass through, and then 16 is added: defaults 7 gives 22,
        // and defaults 1 gives 16.
        AppWidgets.column(modifier, arrangement, alignment, false, 0f, content, composer, (defaults and 6) or 16)
    }
}
