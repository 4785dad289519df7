/*
 * Paces small chat animations: frameClock wraps a coroutine context in a FrameTicker. Its
 * awaitFrame suspends for a fixed 16 ms delay and then calls back with the current nanosecond
 * time. ImageSession is the contract an animated image meets.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

/*
 * Frame timing and animated images for the chat's small animations (ImageImportTask stages 2 and 3).
 */

/** The frame clock of [context]: frames come at 60 Hz. */
fun frameClock(context: CoroutineContext): FrameTicker = FrameTicker(context)

/** Waits for frames at 60 Hz. */
class FrameTicker(@JvmField val context: CoroutineContext) {
    /** Waits for the next frame, then gives its time (ns) to [onFrame] and returns what it returns. */
    suspend fun awaitFrame(onFrame: (Long) -> Any?): Any? {
        // If the coroutine is cancelled during this delay, the call ends and onFrame never runs.
        // The time passed to onFrame is read after the delay.
        delay(FRAME_MS)
        return onFrame(System.nanoTime())
    }

    companion object {
        const val FRAME_MS = 16L
    }
}

/** An image whose alpha animates (ImageImportTask stage 3): [animateTo] runs to the target with [spec] (null: default). */
interface ImageSession {
    suspend fun animateTo(target: Float, spec: Payload?)
}
