/*
 * Pointer-input body that consumes the first unconsumed press and starts speech recognition. It
 * then waits until the pointer is released, clears the timeout flag and the volume level, and
 * sends directive 1100 to the engine, if there is one.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType

/** Starts speech recognition on press and stops it when the pointer is released. */
fun SpeechRecognitionStarter(
    context: Context,
    timeout: MutableState<Boolean>,
    volumeState: MutableFloatState,
    recordState: MutableState<Boolean>
): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown(requireUnconsumed = true).consume()
    startSpeechRecognition({
        timeout.value = true
        recordState.value = true
    }, context)
    do {
        // Events are read in the Main pass and are not consumed, so moves and other non-release
        // events just keep the loop waiting.
        val event = awaitPointerEvent(PointerEventPass.Main)
    } while (event.type != PointerEventType.Release)
    timeout.value = false
    volumeState.floatValue = 0f
    SpeechManager.instance().engine?.sendDirective(1100, "")
}
