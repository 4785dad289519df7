/*
 * Runs the chat's backend calls and applies their results. Each request class is a suspend flow
 * block that picks one ApiClient or Store call by its kind and emits the single response. Each
 * callback class takes that response, or an error message and throwable, and writes the outcome
 * into ChatViewModel's state, shows a toast, or switches session. executeRequest and
 * reportRequestError are the shared run-and-report helpers. Every result callback ignores anything
 * that is not a ResponseBody.
 */
package unnamed

import com.gz91.ai.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/*
 * ChatViewModel's backend requests (each a flow block that makes one blocking call; the view model
 * runs them with flowOn(IO)) and the callbacks that take their results. api.md lists the calls.
 */

/** The user's agent sessions. kind 1: ApiClient.clawList(account). */
class UserRequest(
    private val apiClient: ApiClient,
    private val account: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<ResponseBody>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBody>) {
        // An unknown kind fails with IllegalStateException only when the flow is collected, not
        // when the block is built; the same holds for the other request classes.
        when (kind) {
            1 -> collector.emit(apiClient.clawList(account))
            else -> throw IllegalStateException("UserRequest kind $kind")
        }
    }
}

/** One agent session. kind 1: switch to it (ApiClient.switchClaw); kind 0: read it (ApiClient.clawInfo). */
class SessionRequest(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val apiClient: ApiClient,
    private val id: String,
    private val account: String,
) : suspend (FlowCollector<ResponseBody>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBody>) {
        when (kind) {
            1 -> collector.emit(apiClient.switchClaw(id, account))
            0 -> collector.emit(apiClient.clawInfo(id, account))
            else -> throw IllegalStateException("SessionRequest kind $kind")
        }
    }
}

/**
 * An agent operation with a form body. kind 6 rename {id, user_id, agent_txt}; 7 delete {id,
 * user_id}; 8 reset {id, user_id}; 9 pin {id, user_id, top}.
 */
class MapRequest(
    private val apiClient: ApiClient,
    private val body: Map<String, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<ResponseBody>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBody>) {
        when (kind) {
            6 -> collector.emit(apiClient.renameClaw(body))
            7 -> collector.emit(apiClient.deleteClaw(body))
            8 -> collector.emit(apiClient.resetClaw(body))
            9 -> collector.emit(apiClient.topClaw(body))
            else -> throw IllegalStateException("MapRequest kind $kind")
        }
    }
}

/** Uploads one attachment to the session's upload URL (webdav) for agent. kind 1. */
class UploadRequest(
    private val apiClient: ApiClient,
    private val webdav: String,
    private val agent: String,
    private val body: Map<String, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<UploadResult>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UploadResult>) {
        when (kind) {
            1 -> collector.emit(apiClient.upload(webdav, agent, body))
            else -> throw IllegalStateException("UploadRequest kind $kind")
        }
    }
}

/** Asks for an app version newer than versionCode. */
class VersionRequest(
    private val store: Store,
    private val versionCode: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<ResponseBody>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBody>) {
        collector.emit(store.checkVersion(versionCode))
    }
}

/**
 * Shared by the callbacks below; the layout chooses the error or the success look of the toast.
 */
private fun toast(text: String, layout: Int) {
    val toast = ToastConfig()
    toast.message = text
    toast.style = ToastStyle(layout, 1)
    showToast(toast)
}

/** A newer version offered: kept in the view model's updateInfo, and the update dialog is shown. */
class VersionCallback(
    private val vm: ChatViewModel,
    private val versionCode: Long,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Anything but a ResponseBody, null included, is ignored without a toast.
        val body = result as? ResponseBody ?: return
        val info = body.data as? UpdateInfo
        // Only a strictly higher code is offered. With current 120, an offered 121 opens the
        // dialog, while 120 or a failed response does nothing at all.
        if (body.isSuccess && info != null && info.versionCode > versionCode) {
            // updateInfo is set before the dialog flag, so the dialog has its info when it becomes
            // visible.
            vm.updateInfo.value = info
            vm.updateDialogVisible.value = true
        }
    }
}

/**
 * The session list arrived: it replaces the view model's contacts, and a session is picked and
 * switched to: [listId] if given and listed, else the current one, else the last one used
 * ("last_claw"), else the first. An empty list clears the current session and closes the socket.
 */
class SessionListCallback(
    private val vm: ChatViewModel,
    private val listId: String?,
    private val update: Boolean,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val body = result as? ResponseBody ?: return
        // A failure marks loading Failed with the server's message or a default text. The toast
        // appears only when update is true.
        if (!body.isSuccess) {
            vm.loadingState.value = LoadingState.Failed(body.message ?: "加载失败")
            if (update) toast(body.message ?: "获取龙虾列表失败", R.layout.toast_error)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val list = (body.data as? List<Contact>).orEmpty()
        vm.contactsState.value = list
        // With no sessions, the socket is closed before the view model is reset, and loading ends
        // as Idle.
        if (list.isEmpty()) {
            vm.currentSessionState.value = null
            vm.socketManager.disconnect()
            vm.reset()
            vm.loadingState.value = LoadingState.Idle
            return
        }
        val currentId = vm.currentSessionState.value?.id
        // A null from decodeString is treated as no last session.
        val lastId = KeyParser.get().decodeString("last_claw", "") ?: ""
        // Example with list [a, b]: listId "c" and current "b" picks b. With no listId or current
        // and last_claw "a", it picks a. When nothing matches, it picks a because it is the first
        // entry.
        val pick = listId?.let { id -> list.firstOrNull { it.id == id } }
            ?: currentId?.let { id -> list.firstOrNull { it.id == id } }
            ?: list.firstOrNull { it.id == lastId }
            ?: list.first()
        vm.loadingState.value = LoadingState.Idle
        // A different session, or none connected yet, is switched to; the same one is only kept
        // up to date in the list.
        if (pick.id != currentId || vm.socketManager.state.value != ConnectedState) {
            vm.switchSession(pick, false, false)
        }
    }
}

/** The session list could not be loaded. kind 0. */
class SessionListErrorCallback(
    private val vm: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val update: Boolean,
) : (String, Throwable) -> Unit {
    override fun invoke(message: String, error: Throwable) {
        Logger.tag("ChatViewModel")
        // Logged under the view model's tag with the cause. The toast is shown only when update is
        // true.
        Logger.error(error, "获取龙虾列表失败: $message")
        vm.loadingState.value = LoadingState.Failed(message)
        if (update) toast("获取龙虾列表失败，请重试！", R.layout.toast_error)
    }
}

/** An agent was renamed: the list and the current session take the new name. kind 8. */
class RenameCallback(
    private val vm: ChatViewModel,
    private val contact: Contact,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val body = result as? ResponseBody ?: return
        // On failure the rename dialog flag is left alone, so the dialog stays open for another
        // try.
        if (!body.isSuccess) {
            toast(body.message ?: "修改失败，请重试！", R.layout.toast_error)
            return
        }
        // Only entries with the renamed contact's id change; every other entry is the same
        // instance as before.
        vm.contactsState.value = vm.contactsState.value.map { if (it.id == contact.id) it.withName(name) else it }
        val current = vm.currentSessionState.value
        // The open session is renamed too, so the current session and its list entry carry the
        // same name.
        if (current != null && current.id == contact.id) {
            vm.currentSessionState.value = current.withName(name)
        }
        vm.editNameDialogVisible.value = false
        toast("修改成功", R.layout.toast_success)
    }
}

/** Switching to a session failed: the user is told when they asked for it, and the selection goes back. */
class SwitchErrorCallback(
    private val send: Boolean,
    private val vm: ChatViewModel,
    private val contact: Contact,
) : (String, Throwable) -> Unit {
    override fun invoke(message: String, error: Throwable) {
        Logger.tag("ChatViewModel")
        Logger.error(error, "切换龙虾失败: ${contact.id} $message")
        // selectedSession is reset to the session still current, so the selection and the current
        // session match again.
        vm.selectedSession.value = vm.currentSessionState.value
        vm.loadingState.value = LoadingState.Failed(message)
        if (send) toast("切换连接失败", R.layout.toast_error)
    }
}

/** A session switch ended (either way): the switching flag is down; with replace the drawer closes too. kind 2. */
class SwitchCompleteCallback(
    private val vm: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val replace: Boolean,
) : () -> Unit {
    override fun invoke() {
        vm.switching.value = false
        if (replace) vm.drawerOpen.value = false
    }
}

/** A selected session was read from the backend: it is remembered as the last one used. kind 1. */
class SessionCallback(private val sessionId: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val body = result as? ResponseBody ?: return
        // Only a success that carries a Contact is stored under last_claw, the key
        // SessionListCallback falls back to. Anything else shows an error toast and leaves the
        // stored value as it was.
        if (body.isSuccess && body.data is Contact) {
            KeyParser.get().encode("last_claw", sessionId)
        } else {
            toast(body.message ?: "加载失败，请重试！", R.layout.toast_error)
        }
    }
}

/** A backend call run by MarkdownStreamJob's request mode: [execute] makes it (blocking calls are fine: it runs on IO). */
interface RequestCall {
    suspend fun execute(): Any?
}

/** Runs [call] on the IO dispatcher and hands its response to [onResponse] on the caller's. */
suspend fun executeRequest(call: RequestCall, onResponse: (Any?) -> Unit) {
    // An exception thrown by call.execute propagates out of executeRequest, and onResponse is not
    // called.
    val response = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { call.execute() }
    // This runs back on the caller's context after withContext returns, so a caller on the main
    // dispatcher gets its response there.
    onResponse(response)
}

/**
 * A request failed: logged (noting a streamed one) and reported to [onError] as "message: cause".
 * A cancellation is not a failure: it is thrown on.
 */
fun reportRequestError(message: String, error: Throwable, streaming: Boolean, onError: (String, Throwable) -> Unit) {
    // The error is rethrown before logging, so a cancelled request is neither logged nor passed to
    // onError.
    if (error is kotlinx.coroutines.CancellationException) throw error
    Logger.tag("Request")
    Logger.error(error, if (streaming) "$message (streaming)" else message)
    // Example: message "load" with IOException("timeout") gives "load: timeout". With no cause
    // message the class name is used, giving "load: IOException".
    onError("$message: ${error.message ?: error.javaClass.simpleName}", error)
}
