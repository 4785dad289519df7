/*
 * Handles a press-and-slide gesture for voice recording. After the first press it launches a
 * RecordingStarter job holding the started flag, which the loop reads to know whether recording
 * has begun. Before that, a release or a move over 2 dp cancels the job. While recording, vertical
 * movement is summed and mapped to a slide state. A release either drops the recording or stops
 * the engine, then signals resultSink. The finally block always cancels the starter and cleans up.
 */
package unnamed

import android.content.Context

import com.bytedance.speech.speechengine.SpeechEngine

class VoiceSlideGestureHandler(
    val scope: CoroutineScopeRef?,
    val slideThreshold: Float,
    val hintThreshold: Float,
    val resultSink: Callback<Any?>,
    val hintState: MutableValue,
    val appContext: Context,
    val slideState: MutableValue,
    val recordingState: MutableValue,
    val recognizerController: SpeechCallback,
    val cancelState: MutableValue,
) : suspend (PointerAwaitScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerAwaitScope) {
        val down = PointerGestures.awaitFirstPress(pointerScope, false, null, 2) as PointerChange
        val started = Flag()
        val finished = Flag()
        val job: TaskHandle = CollectionUtil.launch(
            scope,
            null,
            RecordingStarter(
                pointerScope,
                down,
                started,
                hintState,
                appContext,
                slideState,
                recordingState,
                recognizerController,
                cancelState,
            ),
            3,
        )
        // Accumulated vertical movement since recording started.
        var distance = 0.0f
        var released = false
        try {
            while (!finished.value) {
                val event = pointerScope.awaitEvent(PointerPass.Main) as PointerUpdate
                val change = Lists.firstOrNull(event.changes) as PointerChange?
                if (change == null) {
                    finished.value = true
                    break
                }
                val previous = change.previousPosition
                val position = change.position
                if (!started.value) {
                    // Before recording starts, a release or a small move aborts the gesture.
                    val delta = OffsetMath.minus(position, previous)
                    // Type 2 is the release type, as handled in the recording branch below.
                    if (event.type == 2 || OffsetMath.distance(delta) > pointerScope.toPx(2.0f)) {
                        job.cancel(null)
                        finished.value = true
                    }
                    continue
                }
                val type = event.type
                // Stays CancelZone unless the summed distance passes slideThreshold. For example,
                // with slideThreshold -100 and hintThreshold -40, a distance of -150 gives
                // CancelZone, -60 gives SlideUpHint and -10 gives Recording.
                var state = VoiceButtonSlideState.CancelZone
                if (type == 3) {
                    // The low 32 bits of the packed offset hold the y component.
                    distance += Float.fromBits((OffsetMath.minus(position, previous) and 0xffffffffL).toInt())
                    if (!(distance <= slideThreshold)) {
                        state = if (distance <= hintThreshold) {
                            VoiceButtonSlideState.SlideUpHint
                        } else {
                            VoiceButtonSlideState.Recording
                        }
                    }
                    slideState.value = state
                    change.consume()
                    continue
                }
                if (type == 2) {
                    // Here state is still CancelZone, so a release inside the cancel zone drops
                    // the recording. Any other release resets to Idle and sends directive 1100
                    // instead. The directive goes through EngineAction when a scope exists, or
                    // directly to the engine otherwise.
                    val current = slideState.value as VoiceButtonSlideState
                    val provider = SpeechEngineHolder.provider
                    if (current == state) {
                        dropRecording()
                    } else {
                        slideState.value = VoiceButtonSlideState.Idle
                        recognizerController.setLevel(0.0f)
                        val holder = provider.instance()
                        if (scope != null) {
                            CollectionUtil.launch(scope, null, EngineAction(holder, 2), 3)
                        } else {
                            val engine: SpeechEngine? = holder.engine
                            engine?.sendDirective(1100, "")
                        }
                    }
                    // Both release paths signal completion; released is then set so the finally
                    // block skips its dropping cleanup.
                    resultSink.invoke(RecordingFinished.signal)
                    change.consume()
                    finished.value = true
                    released = true
                }
            }
        } finally {
            // The starter job is always cancelled on exit, including cancellation. If recording
            // never started, the slide state is reset here. If it started but no release arrived,
            // the recording is dropped as in the cancel zone.
            job.cancel(null)
            if (!started.value) {
                slideState.value = VoiceButtonSlideState.Idle
            } else if (!released) {
                dropRecording()
                // Only the no-release path clears recordingState; a normal release leaves it
                // unchanged here.
                recordingState.value = false
            }
        }
    }

    /** Resets the slide state and stops the engine with directive 1001, dropping its callback. */
    private fun dropRecording() {
        slideState.value = VoiceButtonSlideState.Idle
        recognizerController.setLevel(0.0f)
        val holder = SpeechEngineHolder.provider.instance()
        val engine: SpeechEngine? = holder.engine
        engine?.sendDirective(1001, "")
        holder.callback = null
    }
}
