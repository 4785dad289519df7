/*
 * Runs gesture handling in a pointer-input coroutine. invoke creates one VoiceSlideGestureHandler,
 * with the cancel and hint thresholds converted from dp to negative pixel offsets. It then keeps
 * awaiting pointer events and passes each event scope to that handler while the coroutine is
 * active. hintState, slideState and cancelState are private to this object and shared with the
 * handler. finished is the handler's end callback, which resets the flags and publishes the
 * transcript.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * The voice bar's hold-to-talk gesture (a pointerInput block): each press is one
 * [VoiceSlideGestureHandler] gesture with [holder] as the recogniser listener and [recording] as the
 * recording flag. Sliding up more than 80 dp is the cancel zone (released there: nothing is kept),
 * more than 30 dp shows the slide-up hint. When a recording ends, [recording] goes false and
 * [result] gets the recognised text.
 */
class RecordAction(
    @JvmField val context: Context,
    @JvmField val recording: MutableValue,
    @JvmField val holder: VoiceTranscript,
    @JvmField val result: MutableValue,
) : PointerInputEventHandler {
    private val hintState: MutableValue = ComposeRuntime.mutableStateOf(false)
    private val slideState: MutableValue = ComposeRuntime.mutableStateOf(VoiceButtonSlideState.Idle)
    private val cancelState: MutableValue = ComposeRuntime.mutableStateOf(false)

    private val finished = object : Callback<Any?> {
        override fun invoke(value: Any?): Any {
            // recording is cleared before result is set, so an observer of result already sees
            // recording as false.
            recording.setValue(false)
            hintState.setValue(false)
            result.setValue(holder.displayText())
            return Unit
        }
    }

    override suspend fun PointerInputScope.invoke() {
        val pointerScope = this
        coroutineScope {
            // The thresholds are negative because sliding up lowers y. At density 2, the cancel
            // line is at −160 px and the hint line at −60 px.
            val handler = VoiceSlideGestureHandler(
                CoroutineHandle.of(this),
                -pointerScope.dpToPx(80.0f),
                -pointerScope.dpToPx(30.0f),
                finished,
                hintState,
                context,
                slideState,
                recording,
                holder,
                cancelState,
            )
            // Each turn of the loop hands one event scope to the handler; the loop ends only when
            // this coroutine is cancelled.
            while (currentCoroutineContext().isActive) {
                pointerScope.awaitPointerEventScope { handler.invoke(PointerAwaitScope.of(this)) }
            }
        }
    }
}
