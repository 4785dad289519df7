/*
 * Defines the chat's shared state types and the glue for running requests. MutableStateFlow builds
 * the StateCell holders, and LoadingState, PageLoadState and the SocketState singletons are the
 * values they carry. asResult turns a request flow into RequestResults, which collectRequest or
 * launchRequest collect in a scope and route to success and error callbacks; launchRequest adds a
 * completion callback on top. All toasts go through Toasts.show.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/*
 * The chat's states and the request plumbing the Kotlin chat code calls by name.
 */

/**
 * The state flows of the Kotlin code in package unnamed (ChatViewModel): a [StateCell], which is
 * a real kotlinx MutableStateFlow and also the MutableState / cz4 / ValueHolder the Java callers
 * read it as.
 */
fun <T> MutableStateFlow(value: T): StateCell<T> = StateCell(value)

/** Whether the chat screen is waiting for a reply or a page of sessions. */
sealed class LoadingState {
    /** Waiting (set by ChatViewModel.setLoadingState). */
    object Loading : LoadingState()

    /** Nothing pending. */
    object Idle : LoadingState()

    /** The last load failed with [message]. */
    class Failed(@JvmField val message: String) : LoadingState()
}

/** Loading of older history pages (shown for pages after the first). */
enum class PageLoadState { Idle, Loading, Error }

/** The text input mode of the chat screen (typing; voice is the other). */
object DefaultMode

/** The voice input mode of the chat screen. */
object VoiceMode

/**
 * The state of the chat WebSocket. One hierarchy under the names the files use:
 * [ConnectedState] (ConnectionState.connected, SocketConnectedState.INSTANCE, instanceof
 * Connected), [DisconnectedState] (ConnectionStateKind.CLOSED), [ConnectingState],
 * [ErrorState] (ConnectionError).
 */
abstract class SocketState : ConnectionState

/**
 * These are singletons, so a state can be compared by identity or equality alike, as
 * SessionListCallback does with ConnectedState.
 */
object ConnectedState : SocketState(), Connected {
    override fun toString() = "Connected"
}

object DisconnectedState : SocketState(), BasicConnectionState {
    override fun toString() = "Disconnected"
}

object ConnectingState : SocketState(), BasicConnectionState {
    override fun toString() = "Connecting"
}

/** The socket failed, or a send failed, with [message]. */
open class ErrorState(@JvmField val message: String) : SocketState(), FailedConnectionState {
    /**
     * Equality is by message, so ErrorState("timeout") equals another ErrorState("timeout"). An
     * equality-based change check therefore treats a second failure with the same text as no
     * change.
     */
    override fun equals(other: Any?) = other is ErrorState && other.message == message
    override fun hashCode() = message.hashCode()
    override fun toString() = "Error($message)"
}

/** A request flow's values as RequestResults: Loading, then Success(value) or Error(throwable). */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.asResult(): Flow<RequestResult> = RequestFlows.asResult(this) as Flow<RequestResult>

/**
 * Collects a request's [results] (made by [asResult]) in [scope]: the value goes to [onSuccess]
 * (a function of one argument), a failure to [onError] (a function of message and throwable, or
 * logged when null). With [showLoading] the shared loading flag is up while it runs.
 */
fun collectRequest(
    scope: CoroutineScope,
    results: Flow<RequestResult>,
    showLoading: Boolean,
    cancelable: Boolean,
    loadingText: String?,
    onSuccess: Any?,
    onError: Any?,
): Job = RequestFlows.collect(scope, results, showLoading, cancelable, loadingText, onSuccess, onError)

/**
 * Like [collectRequest], and [onComplete] (a function of no arguments, may be null) runs once the
 * request has ended, whatever its outcome (also when the scope is cancelled).
 */
fun launchRequest(
    scope: CoroutineScope,
    results: Flow<RequestResult>,
    showLoading: Boolean,
    onSuccess: Any?,
    onError: Any?,
    onComplete: Any?,
): Job = scope.launch {
    // The collecting job is launched inside this coroutine and joined, so the finally block waits
    // for the whole request before onComplete runs.
    try {
        val job = RequestFlows.collect(this, results, showLoading, false, null, onSuccess, onError)
        job.join()
    } finally {
        // Since this sits in finally, it runs on success, failure and cancellation alike. A null
        // onComplete is skipped.
        if (onComplete != null) FnCalls.call(onComplete)
    }
}

/** Shows a toast request (text and style) on the main thread. */
fun showToast(toast: ToastConfig) {
    Toasts.show(toast)
}

/** [showToast] for a toast built with the builder's names. */
@JvmName("showToastRequest")
fun ToastConfig.showToast() {
    // Same delegate as showToast(toast). The JVM name keeps the two apart in Java, where both
    // would otherwise be a static showToast taking a ToastConfig.
    Toasts.show(this)
}

/** No reply content yet (ContentState's first document). */
object EmptyContent {
    override fun toString() = "EmptyContent"
}
