package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * What a press handler sees of its press (Compose's PressGestureScopeImpl): the tap detector
 * resets it when a gesture starts (locking it), then releases or cancels it when the pointer goes
 * up or the gesture is cancelled (unlocking it); [tryAwaitRelease] lets a handler wait for that end.
 */
class PressScope {
    private val mutex = Mutex(locked = false)
    private var isReleased = false
    private var isCanceled = false

    /** Starts a new press: locked until [release] or [cancel]. */
    suspend fun reset() {
        mutex.lock()
        isReleased = false
        isCanceled = false
    }

    /** The pointer went up: the press ends as a release. */
    fun release() {
        isReleased = true
        if (mutex.isLocked) mutex.unlock()
    }

    /** The gesture was cancelled: the press ends without a release. */
    fun cancel() {
        isCanceled = true
        if (mutex.isLocked) mutex.unlock()
    }

    /** Waits until the press ends; true when it ended as a release, false when cancelled. */
    suspend fun tryAwaitRelease(): Boolean {
        if (!isReleased && !isCanceled) {
            mutex.lock()
            mutex.unlock()
        }
        return isReleased
    }
}
