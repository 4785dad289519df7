/*
 * Suspend helpers that run inside a pointer scope. They wait for the first down or for the up,
 * measure how far a change moved horizontally, wait until a pointer passes the horizontal touch
 * slop, and then follow the drag until it ends or another handler takes it. awaitHorizontalSlop
 * returns a change whose id trackHorizontalDrag can follow next; when the followed pointer lifts
 * while another is still down, both switch to that other pointer. Two launch helpers start a
 * coroutine either undispatched or after an earlier job.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Steps of pointer gestures (Compose foundation's drag and tap detection) as AnimationStepJob.kt
// calls them, on the stand-in pointer scope (stubs/androidx/compose/ui/input/pointer).

/** The scope one gesture awaits its pointer events in (Compose's AwaitPointerEventScope). */
typealias PointerScope = AwaitPointerEventScope

/** The press handler that does nothing (Compose's NoPressGesture); the tap detector skips it. */
val EmptyPressHandler: suspend (PressScope, PointerPosition) -> Unit = { _, _ -> }

/** Waits for the first pointer down (awaitFirstDown); a consumed down counts unless [requireUnconsumed]. */
suspend fun PointerScope.awaitPointerDown(requireUnconsumed: Boolean = true): PointerChange =
    awaitFirstDown(requireUnconsumed)

/** Waits until every pointer is up (the up change) or the gesture is cancelled (null). */
suspend fun PointerScope.awaitUpOrCancel(pass: PointerPass): PointerChange? = waitForUpOrCancellation(pass)

/** The change's horizontal movement since the previous event, in pixels. */
fun PointerChange.horizontalChange(): Float = offsetX(position) - offsetX(previousPosition)

/**
 * Reads only the high 32 bits, which are the raw bits of the x float; the y in the low half is
 * ignored.
 */
private fun offsetX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/** The touch slop for a kind of pointer: a mouse starts dragging much sooner (0.125 dp of 18 dp). */
private fun PointerScope.slopFor(pointerType: PointerType): Float =
    if (pointerType == PointerType.Mouse) viewConfiguration.touchSlop * (0.125f / 18f) else viewConfiguration.touchSlop

/**
 * Waits until pointer [pointerId] has moved horizontally past the touch slop (Compose's
 * awaitHorizontalTouchSlopOrCancellation): then calls [onSlopReached] with the change and the
 * distance beyond the slop, and returns the change if the callback consumed it (if not, the
 * count starts again). Returns null when the pointers are up or the change is consumed by others.
 * When the tracked pointer goes up while another is down, that one is followed instead.
 */
suspend fun PointerScope.awaitHorizontalSlop(
    pointerId: Long,
    pointerType: PointerType,
    onSlopReached: (PointerChange, Float) -> Unit,
): PointerChange? {
    // Checks the event already received, before any waiting; if the pointer is not down there,
    // nothing is awaited and the result is null.
    if (currentEvent.changes.none { it.id == pointerId && it.pressed }) {
        return null
    }
    // The slop is worked out once per call; for a mouse it is touchSlop scaled by 0.125/18, so a
    // touch slop of 36 px becomes 0.25 px.
    val slop = slopFor(pointerType)
    var pointer = pointerId
    // Holds the horizontal distance gathered since the start or since the last slop crossing the
    // callback did not accept.
    var total = 0f
    while (true) {
        val event = awaitPointerEvent()
        // If the followed pointer is missing from the next event, the wait ends with null.
        val change = event.changes.firstOrNull { it.id == pointer } ?: return null
        // The change was consumed earlier in this pass, which means another gesture has claimed
        // the pointer.
        if (change.isConsumed) {
            return null
        }
        if (!change.pressed) {
            // The followed pointer has lifted: switch to the first pointer still pressed, or give
            // up when none is. The lifting change's movement is not added to total.
            val otherDown = event.changes.firstOrNull { it.pressed } ?: return null
            pointer = otherDown.id
        } else {
            total += change.horizontalChange()
            // Example with a slop of 8: moves of +5 and then +6 make total 11, so onSlopReached
            // receives 11 - 8 = 3. A total of -10 passes -10 + 8 = -2, so the excess keeps its
            // sign.
            if (abs(total) >= slop) {
                onSlopReached(change, total - sign(total) * slop)
                // The callback accepts the drag by consuming the change. If it does not, total
                // restarts from zero and the wait goes on.
                if (change.isConsumed) {
                    return change
                }
                total = 0f
            } else {
                // Still below the slop: waits for the Final pass of this event so that any
                // consumption by other handlers during the Main pass shows up. If they consumed
                // the change, the wait ends with null.
                awaitPointerEvent(PointerEventPass.Final)
                if (change.isConsumed) {
                    return null
                }
            }
        }
    }
}

/**
 * Follows a horizontal drag of pointer [pointerId] (Compose's horizontalDrag): [onDrag] gets each
 * change that moved horizontally. Returns true when the pointers went up, false when the drag was
 * cancelled (a change consumed by others, or the pointer gone). When the tracked pointer goes up
 * while another is down, that one is followed instead.
 */
suspend fun PointerScope.trackHorizontalDrag(pointerId: Long, onDrag: (PointerChange) -> Unit): Boolean {
    var pointer = pointerId
    while (true) {
        // Declared outside the inner loop because it is checked again after the loop breaks.
        var change: PointerChange
        // The inner loop skips events that only move vertically, and skips up changes while
        // another pointer stays down. It breaks on horizontal movement or on the up of the last
        // pointer.
        while (true) {
            val event = awaitPointerEvent()
            // A followed pointer that is missing from the event cancels the drag with false.
            change = event.changes.firstOrNull { it.id == pointer } ?: return false
            if (change.changedToUpIgnoreConsumed()) {
                // Switches to the first pressed pointer and keeps waiting; when no pointer is
                // pressed, it breaks holding the up change.
                val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                pointer = otherDown.id
            } else if (change.horizontalChange() != 0f) {
                break
            }
        }
        // Checked after the inner loop, so both a consumed horizontal move and a consumed final up
        // cancel the drag.
        if (change.isConsumed) {
            return false
        }
        // The final up was not consumed, so the drag finished normally.
        if (change.changedToUpIgnoreConsumed()) {
            return true
        }
        onDrag(change)
        pointer = change.id
    }
}

/** Starts [block] at once in this scope, running undispatched until its first suspension. */
fun CoroutineScope.launchJob(block: suspend CoroutineScope.() -> Unit): Job =
    launch(start = CoroutineStart.UNDISPATCHED, block = block)

/** Starts [block] in this scope once [previous] has finished (Compose's launchAwaitingReset). */
fun CoroutineScope.launchAfterJob(previous: Job, block: suspend CoroutineScope.() -> Unit): Job =
    launch {
        // join returns once previous completes in any way, whether normally, by failure or by
        // cancellation, so block runs in each case. If this coroutine is cancelled while waiting,
        // block never runs.
        previous.join()
        block()
    }
