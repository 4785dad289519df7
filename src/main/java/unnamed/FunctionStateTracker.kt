/*
 * Saves and restores a scroll position per key in the holder's store. Mode 0 restores a saved
 * ScrollPosition or ListPosition when restoring is enabled. Any other mode records the current
 * position and may move to or wait on the key's content. It then calls the anchor handler with the
 * key's fragment when the store does not report the key ready.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class FunctionStateTracker(
    private val holder: FunctionHolder,
    private val key: String,
    private val mode: Int,
) : suspend (xm0) -> Unit {

    override suspend fun invoke(scope: xm0) {
        if (mode == 0) {
            // Restores the saved position for this key.
            val store = holder.store
            val saved = store.scrollPositions[key]
            if (saved != null && holder.restoreEnabled) {
                when (saved) {
                    is ScrollPosition -> {
                        val scrollState = holder.scrollState
                        if (scrollState != null) {
                            // Passes the difference between the saved and current values; for
                            // example, saved 300 with current 120 gives 180.
                            u02.A(scrollState, saved.value - scrollState.a.h(), zx4(7, null))
                        }
                    }
                    is ListPosition -> {
                        val listState = holder.listState
                        if (listState != null) {
                            listState.d(o83.Default, wk2(listState, saved.index, saved.offset, null))
                        }
                    }
                }
            }
            return
        }

        // Saves the current position, then checks the key and falls back to its anchor.
        val store = holder.store
        val ready: Boolean
        if (holder.layoutMode == LayoutMode.LAZY_LIST) {
            // Without a list state, nothing is saved and the anchor handler is not called.
            val listState = holder.listState ?: return
            val index = listState.h()
            val offset = listState.i()
            // Stored before the jump below, so the saved entry holds where the list was before
            // moving to the key's item.
            store.scrollPositions[key] = ListPosition(index, offset)
            val target = holder.indexByKey[key]
            if (holder.restoreEnabled && target != null) {
                yk2.f(listState, target)
                r12.p(coroutineContext).b(FrameCallback(19))
            }
            ready = store.isReady(key)
        } else {
            val scrollState = holder.scrollState ?: return
            val value = scrollState.a.h()
            store.scrollPositions[key] = ScrollPosition(value)
            if (holder.awaitContent) {
                if (!store.entries.containsKey(key)) {
                    holder.onMissing.a()
                    r12.p(coroutineContext).b(FrameCallback(19))
                }
            }
            ready = store.isReady(key)
        }
        // isReady is checked after saving; for example, a key 7 that is not ready gives the
        // fragment "#fn-7".
        if (!ready) {
            val anchorHandler = holder.anchorHandler
            anchorHandler?.f("#fn-$key")
        }
    }
}
