/*
 * Bridges Compose pointer input to the speech engine for a hold-to-talk button. A gesture reads
 * events through PointerAwaitScope and launches RecordingStarter as a delayed job, which sets the
 * shared MutableValue states and starts SpeechManager. EngineAction then tells the engine that the
 * user stopped talking. startSpeechRecognition starts the same engine with VoiceInput as the
 * listener. Both starting paths check RECORD_AUDIO first and report a missing permission as an
 * ApiError instead of starting.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.delay

// Hold-to-talk: the pointer names the voice gestures (SpeechRecognitionStarter.kt,
// VoiceSlideGestureHandler.kt) use, the recording start and stop jobs, and the start of a
// recognition (owner: media; notes/media.md).

/** One pointer's change in a gesture (Compose's PointerInputChange). */
typealias PointerChange = PointerInputChange

/** The pass an event is awaited in (Compose's PointerEventPass). */
typealias PointerPass = PointerEventPass

/**
 * The scope a voice gesture awaits pointer events in: a Compose AwaitPointerEventScope that also
 * answers awaitEvent (the event as a PointerUpdate) and toPx(dp). [of] gives one for any scope.
 */
interface PointerAwaitScope : AwaitPointerEventScope {
    /**
     * Wraps the raw event so callers get the changes list and the integer type without handling
     * PointerEvent themselves.
     */
    suspend fun awaitEvent(pass: PointerPass): Any = PointerUpdate(awaitPointerEvent(pass))

    fun toPx(dp: Float): Float = dpToPx(dp)

    companion object {
        // Reuses the scope when it already implements PointerAwaitScope, so wrappers never stack;
        // any other scope gets wrapped.
        @JvmStatic
        fun of(scope: AwaitPointerEventScope): PointerAwaitScope =
            scope as? PointerAwaitScope ?: Wrapped(scope)
    }

    /**
     * Delegates every AwaitPointerEventScope member to the wrapped scope, so only the two default
     * methods above are added.
     */
    private class Wrapped(scope: AwaitPointerEventScope) : PointerAwaitScope, AwaitPointerEventScope by scope
}

/** A pointer event as the voice gestures read it: its changes and its type (1 press, 2 release, 3 move). */
class PointerUpdate(event: PointerEvent) {
    @JvmField val changes: List<PointerChange> = event.changes
    @JvmField val type: Int = event.type.value
}

/** Gesture helpers with Kotlin default masks. */
object PointerGestures {
    /** awaitFirstDown(requireUnconsumed, pass); mask bit 1: requireUnconsumed default (true), bit 2: pass default (Main). */
    @JvmStatic
    suspend fun awaitFirstPress(
        scope: AwaitPointerEventScope,
        requireUnconsumed: Boolean,
        pass: PointerEventPass?,
        mask: Int,
    ): Any = scope.awaitFirstDown(
        if (mask and 1 != 0) true else requireUnconsumed,
        if (mask and 2 != 0) PointerEventPass.Main else pass!!,
    )
}

/**
 * Starts a recording once the voice button has been held for the long-press time (the gesture
 * cancels this job on an early release or a move). Then: [started] set, the button's states show
 * recording (hint shown, not cancelled, slide state Recording, recording on) and recognition starts
 * with [recognizerController] as its listener (a failure reaches it as an ApiError).
 */
class RecordingStarter(
    val pointerScope: PointerAwaitScope,
    val down: PointerChange,
    val started: Flag,
    val hintState: MutableValue,
    val appContext: Context,
    val slideState: MutableValue,
    val recordingState: MutableValue,
    val recognizerController: SpeechCallback,
    val cancelState: MutableValue,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        // delay is cancellable: if the gesture cancels the job during the long-press timeout,
        // nothing below runs and no state changes.
        delay(pointerScope.viewConfiguration.longPressTimeoutMillis)
        started.value = true
        // Consuming the down change marks the press as handled for any other pointer handler that
        // reads it.
        down.consume()
        // All four states are set before the permission check, so the button shows recording even
        // when the permission is missing and the listener receives the error.
        cancelState.setValue(false)
        hintState.setValue(true)
        slideState.setValue(VoiceButtonSlideState.Recording)
        recordingState.setValue(true)
        if (!hasRecordPermission(appContext)) {
            // A missing permission reaches the listener as an ApiError with NO_PERMISSION, and
            // SpeechManager is never started. Unlike startSpeechRecognition, this path makes no
            // permission request.
            recognizerController.accept(ApiError(VoiceInput.NO_PERMISSION, "RECORD_AUDIO not granted"))
            return
        }
        // BEGIN goes to the listener before the engine starts, so a listener such as
        // VoiceTranscript clears old text before the first result.
        recognizerController.accept(VoiceInput.BEGIN)
        SpeechManager.instance().start(recognizerController)
    }
}

/** Engine steps of a voice gesture, by kind. 2: the user stopped talking (directive 1100 FINISH_TALKING). */
class EngineAction(val holder: SpeechManager, val kind: Int) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        when (kind) {
            // Only kind 2 is handled. The directive is skipped when the holder has no engine, and
            // any other kind throws.
            2 -> holder.engine?.sendDirective(1100, "")
            else -> throw IllegalStateException("EngineAction kind $kind")
        }
    }
}

/**
 * Starts speech recognition for the hold-to-talk button, with the results going to [VoiceInput]
 * (the chat input). Without the microphone permission it is asked for (when [context] is an
 * activity) and VoiceInput gets an ApiError(NO_PERMISSION). [onStarted] runs once the engine has
 * accepted the start.
 */
fun startSpeechRecognition(onStarted: () -> Unit, context: Context) {
    // Without RECORD_AUDIO, the permission request is made only when context is an Activity. The
    // ApiError is always published, and the engine is not started.
    if (!hasRecordPermission(context)) {
        (context as? Activity)?.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), VoiceInput.PERMISSION_REQUEST)
        VoiceInput.INSTANCE.accept(ApiError(VoiceInput.NO_PERMISSION, "RECORD_AUDIO not granted"))
        return
    }
    val manager = SpeechManager.instance()
    // BEGIN is published before start, so collectors see it ahead of any result the engine
    // produces.
    VoiceInput.INSTANCE.accept(VoiceInput.BEGIN)
    manager.start(VoiceInput.INSTANCE)
    // Acceptance is read back from the manager: onStarted runs only if VoiceInput is now its
    // callback, compared by identity, and is skipped otherwise.
    if (manager.callback === VoiceInput.INSTANCE) {
        onStarted()
    }
}

/**
 * Shared by both starting paths so that they agree on what counts as granted.
 */
private fun hasRecordPermission(context: Context): Boolean =
    context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

/** Puts a text into the chat input (ChatViewModel.textHandler; a = set the text, cursor at the end). */
class InputTextHandler(private val viewModel: ChatViewModel) {
    /**
     * Returns Unit typed as Any, so it can serve where a value-returning function is expected.
     */
    fun a(text: String): Any {
        viewModel.input.setTextAndPlaceCursorAtEnd(text)
        return Unit
    }
}
