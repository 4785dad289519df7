/*
 * Wraps kotlinx.coroutines.delay in a JvmStatic suspend function, giving callers one static entry
 * point.
 */
package unnamed

/**
 * kotlinx's delay under the holder name DispatchingAction.kt calls. Kotlin, because Kotlin sees a
 * Java static method ending in a Continuation as a plain method, not a suspend one. (kt1)
 */
object Delays {
    /** Suspends the calling coroutine for [timeMillis] (kotlinx delay; cancellable). */
    @JvmStatic
    suspend fun delay(timeMillis: Long) {
        // A timeMillis of zero or less returns at once without suspending.
        kotlinx.coroutines.delay(timeMillis)
    }
}
