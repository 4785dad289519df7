/*
 * Routes one incoming value to one of fifteen behaviours chosen by kind. Each branch casts target
 * and value to the types it needs, so a kind paired with the wrong target fails with a
 * ClassCastException. Kinds 0 to 13 each handle one case, and any other kind feeds a float level.
 * Most branches return Unit at once. Kind 4 suspends through waitForIdle, and kind 8 never returns
 * normally.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo

import java.util.ArrayList

class DispatchingAction(
    val kind: Int,
    val target: Any,
) : ActionHandler<Any?> {

    /**
     * Waits 50 ms, then conditionally animates a scroll and waits 16 ms more for one frame step.
     * It always finishes by scrolling the handler to index 0.
     */
    suspend fun waitForIdle(): Any {
        val handler = target as YieldScope
        Delays.delay(50L)
        // Only animate back when already at the very top.
        if (handler.firstVisibleIndex() == 0 && handler.firstVisibleOffset() == 0) {
            handler.animateScroll(0, 100)
            Delays.delay(16L)
        }
        YieldScope.scrollToIndex(handler, 0)
        return Unit
    }

    override suspend fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val query = value as LayoutQuery?
                val queryTarget = target as QueryTarget
                // A null query posts null to both targets rather than skipping them.
                queryTarget.primaryTarget.post(query?.primaryValue)
                queryTarget.secondaryTarget.post(query?.secondaryValue)
                return Unit
            }
            1 -> {
                val receiver = target as SessionReceiver
                // On SDK levels below 34 this branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    InputMethods.updateCursor(receiver.inputTarget(), receiver.view as View)
                }
                return Unit
            }
            2 -> {
                (target as SessionReceiver).refresh()
                return Unit
            }
            3 -> {
                val event = value as ListenerEvent
                val events = target as EventList
                // Start events are added and their matching end or cancel events remove the stored
                // start event, so the list holds interactions still in progress; other event types
                // are ignored.
                when (event) {
                    is HoverStarted -> events.add(event)
                    is HoverEnded -> events.remove(event.start)
                    is FocusGained -> events.add(event)
                    is FocusLost -> events.remove(event.start)
                    is PressStarted -> events.add(event)
                    is PressEnded -> events.remove(event.start)
                    is PressCanceled -> events.remove(event.start)
                }
                return Unit
            }
            4 -> {
                return waitForIdle()
            }
            5 -> {
                val info = value as CursorAnchorInfo
                val receiver = (target as CursorSource).receiver as SessionReceiver
                receiver.inputMethodManager().updateCursorAnchorInfo(receiver.view as View, info)
                return Unit
            }
            6 -> {
                val booleanValue = value as Boolean
                val controller = target as ListController
                if (booleanValue) {
                    controller.reload(false)
                } else {
                    // False clears the items and resets the status to idle instead of reloading.
                    controller.itemsState.updateState(null, EmptyItems.value)
                    controller.statusState.updateState(null, LoadStatus.idle)
                }
                return Unit
            }
            7 -> {
                val collector = target as ForwardingCollector
                // A null value is sent as the Symbols.nullValue marker, so downstream never
                // receives a plain null.
                val forwarded = value ?: Symbols.nullValue
                collector.downstream.send(forwarded)
                return Unit
            }
            8 -> {
                (target as ValueRef).value = value
                // Stores the value and then throws AbortException carrying this action, so the
                // caller sees an abort after every value delivered here.
                throw AbortException(this)
            }
            9 -> {
                val state = target as FocusRequestState
                // The request happens only when requested holds true; the cast fails if it holds a
                // non-Boolean.
                if (state.requested.value as Boolean) {
                    FocusRequests.request(state.requester)
                }
                return Unit
            }
            10 -> {
                val items = value as EntryList
                val sink = target as SelectionSink
                // Keeps order and drops unselected entries and entries with a null item, e.g. [A
                // selected, B unselected, C selected with null item] gives [A].
                val list = ArrayList<EntryItem>(items.size)
                val size = items.size
                for (i in 0 until size) {
                    val entry = items[i] as SelectableEntry
                    val item = if (entry.selected) entry.item else null
                    if (item != null) {
                        list.add(item)
                    }
                }
                sink.selection.submit(list)
                return Unit
            }
            11 -> {
                val snapshot = value as LayoutSnapshot
                (target as SnapshotHolder).latest.value = snapshot
                return Unit
            }
            12 -> {
                val range = value as RangeValue
                val tracker = target as RangeTracker
                // Assigning and calling update only on a real change avoids redundant updates when
                // the same range arrives again.
                if (!CollectionUtil.equal(tracker.current, range)) {
                    tracker.current = range
                    tracker.update()
                }
                return Unit
            }
            13 -> {
                (target as LoadingPanel).loading.value = false
                return Unit
            }
            else -> {
                // Accepts any Number, e.g. an Int 3 becomes 3.0f before the level is updated.
                val floatValue = (value as Number).toFloat()
                (target as LevelHolder).level.update(floatValue)
                return Unit
            }
        }
    }
}
