package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Pointer input body; [kind] 0 handles long presses on every gesture, any other value a single press. */
fun ActionRunner(
    target: PointerInputScope,
    callback: State<() -> Unit>,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        // Every gesture runs SpeechSessionTask, whose long-press callbacks are launched in this
        // scope.
        0 -> target.awaitEachGesture(SpeechSessionTask(this, callback))
        else -> {
            val scope = this
            target.awaitPointerEventScope {
                // Only the first down is handled, unconsumed; the callback is launched once and
                // the pointer scope ends.
                awaitFirstDown()
                scope.launch { callback.value() }
            }
        }
    }
}
