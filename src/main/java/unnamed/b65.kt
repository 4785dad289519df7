package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation

/**
 * Tap-gesture helpers under the short names StateSyncJob.kt calls, handing on to Compose
 * foundation's: [c] = awaitFirstDown, [j] = waitForUpOrCancellation. Both answer with the
 * toolkit's PointerInputChange. (kt1)
 */
object b65 {
    /** Waits for the first pointer down (any down when [requireUnconsumed] is false); the down change. */
    @JvmStatic
    suspend fun c(scope: t35, requireUnconsumed: Boolean): Any =
        scope.awaitFirstDown(requireUnconsumed).change

    /** Waits in [pass] until every pointer is up (the up change) or the gesture is cancelled (null). */
    @JvmStatic
    suspend fun j(scope: t35, pass: sz3): Any? =
        scope.waitForUpOrCancellation(pass)?.change
}
