// Stands in for androidx.compose.foundation.gestures (Jetpack Compose foundation): the gesture
// helpers pointer-input code calls inside an AwaitPointerEventScope / PointerInputScope.
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/** Waits for the first pointer to go down (unconsumed unless [requireUnconsumed] is false). */
suspend fun AwaitPointerEventScope.awaitFirstDown(
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange {
    while (true) {
        val event = awaitPointerEvent(pass)
        val changes = event.changes
        if (changes.isNotEmpty() && changes.all {
                if (requireUnconsumed) it.changedToDown() else it.changedToDownIgnoreConsumed()
            }) {
            return changes[0]
        }
    }
}

/**
 * Waits until every pointer is up (returns the up change) or the gesture is cancelled: a change
 * consumed or moved out of bounds (returns null).
 */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(pass: PointerEventPass = PointerEventPass.Main): PointerInputChange? {
    while (true) {
        val event = awaitPointerEvent(pass)
        if (event.changes.all { it.changedToUp() }) {
            return event.changes[0]
        }
        // The bounds test uses the node's size alone; Compose also widens it by the pointer
        // input's extended touch padding, so a finger just past a small target still counts as
        // inside there but cancels here.
        if (event.changes.any { it.isConsumed || isOutOfBounds(it.position, size) }) {
            return null
        }
        // A consumption in the final pass also cancels.
        val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
        if (consumeCheck.changes.any { it.isConsumed }) {
            return null
        }
    }
}

private fun isOutOfBounds(position: Long, size: Long): Boolean {
    val x = Float.fromBits((position shr 32).toInt())
    val y = Float.fromBits(position.toInt())
    val w = (size shr 32).toInt()
    val h = size.toInt()
    return x < 0f || y < 0f || x > w || y > h
}

/** Runs [block] for each gesture: after it ends, waits until all pointers are up, then repeats. */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    val context = currentCoroutineContext()
    awaitPointerEventScope {
        while (context.isActive) {
            try {
                block()
                // Wait for all pointers to be up before the next gesture.
                while (currentEvent.changes.any { it.pressed }) {
                    awaitPointerEvent(PointerEventPass.Final)
                }
            } catch (e: CancellationException) {
                if (!context.isActive) throw e
                while (currentEvent.changes.any { it.pressed }) {
                    awaitPointerEvent(PointerEventPass.Final)
                }
            }
        }
    }
}

/**
 * Compose's detectTapGestures, positions as packed offsets: [onPress] on each down, then
 * [onLongPress] when the pointer stays down past the long-press timeout, [onDoubleTap] when a
 * second tap follows within the double-tap timeout, else [onTap] on the up. A null callback turns
 * its gesture off (no waiting for a second tap without [onDoubleTap]). onPress gets no
 * PressGestureScope here. (s4e)
 */
suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ((Long) -> Unit)? = null,
    onLongPress: ((Long) -> Unit)? = null,
    onPress: (Long) -> Unit = {},
    onTap: ((Long) -> Unit)? = null,
) = awaitEachGesture {
    val down = awaitFirstDown()
    down.consume()
    onPress(down.position)
    val up = awaitUpOrLongPress(down, onLongPress) ?: return@awaitEachGesture
    up.consume()
    if (onDoubleTap == null) {
        onTap?.invoke(up.position)
        return@awaitEachGesture
    }
    // Any second down within the timeout counts, however soon it follows the first up; Compose's
    // version ignores downs that come before doubleTapMinTimeMillis after the first up, so two
    // very quick taps may become a double tap here but not there.
    val secondDown = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) { awaitFirstDown() }
    if (secondDown == null) {
        onTap?.invoke(up.position)
        return@awaitEachGesture
    }
    secondDown.consume()
    onPress(secondDown.position)
    val secondUp = awaitUpOrLongPress(secondDown, onLongPress) ?: return@awaitEachGesture
    secondUp.consume()
    onDoubleTap(secondUp.position)
}

/**
 * The up of [down]'s pointer, or null when the gesture was cancelled or became a long press
 * (then [onLongPress] was told and the rest of the gesture consumed).
 */
private suspend fun AwaitPointerEventScope.awaitUpOrLongPress(
    down: PointerInputChange,
    onLongPress: ((Long) -> Unit)?,
): PointerInputChange? {
    if (onLongPress == null) {
        return waitForUpOrCancellation()
    }
    return try {
        withTimeout(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation() }
    } catch (e: PointerEventTimeoutCancellationException) {
        onLongPress(down.position)
        do {
            val event = awaitPointerEvent()
            event.changes.forEach { it.consume() }
        } while (event.changes.any { it.pressed })
        null
    }
}
