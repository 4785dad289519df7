package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Gesture handler that waits for a touch or stylus press. If the press is still held after the
 * long-press timeout, [callback] is launched in [channelOwner] and the release is consumed.
 */
fun SpeechSessionTask(
    channelOwner: CoroutineScope,
    callback: State<() -> Unit>
): suspend AwaitPointerEventScope.() -> Unit = {
    val pressed = MutableStateFlow(false)
    val timeout = viewConfiguration.longPressTimeoutMillis
    val pass = PointerEventPass.Initial
    val down = awaitFirstDown(pass = pass)
    if (down.type == PointerType.Touch || down.type == PointerType.Stylus) {
        // The outer finally must wrap both the timed wait and the long-press path so the reset
        // below runs on every exit.
        try {
            try {
                // If the pointer is lifted or cancelled before the long-press timeout, this
                // returns normally and no callback runs.
                withTimeout(timeout) {
                    waitForUpOrCancellation(pass)
                }
            } catch (e: PointerEventTimeoutCancellationException) {
                // Still held after the timeout: treat it as a long press
                channelOwner.launch {
                    pressed.value = true
                    callback.value()
                }
                // Consuming the release keeps other handlers from seeing a click after a long
                // press; on cancellation it returns null and nothing is consumed.
                waitForUpOrCancellation(pass)?.consume()
            }
        } finally {
            // Runs on release, timeout path or cancellation alike.
            pressed.value = false
        }
    }
}
