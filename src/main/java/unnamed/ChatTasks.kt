/*
 * Holds the coroutine bodies ChatViewModel launches and the hooks its socket manager calls.
 * ChatViewModelTask's kinds are long-lived collectors that copy one flow into another piece of
 * view-model state. The one-shot tasks parse markdown, save a message, load a history page or
 * delete old backups; they move blocking work off the caller and touch the shown list on the main
 * dispatcher. The socket hooks react to status lines, state changes and session resets by editing
 * messageState or reconnecting. Each class chooses its work by a kind number and throws
 * IllegalStateException for an unknown one.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import java.io.File

/*
 * ChatViewModel's coroutine bodies (each `launch(block = ...)`), and the socket manager's hooks.
 */

/** The event ChatViewModel sends (events) when a new message joins the list: show the newest. */
object ScrollToLatest

/**
 * The view model's long-running watchers and small jobs, by kind:
 * 0 login: logged in -> load the sessions (and connect); logged out -> close and clear.
 * 1 socket: the manager's state is mirrored into connectionState.
 * 2 markdown: every message list is pre-parsed (preparseMarkdown).
 * 3 drafts: when the current session changes, the typed text is kept as the old session's draft
 *   (MMKV "input_draft_<id>"; SendResponseHandler puts it back).
 * 4 a new message joined the list: ScrollToLatest is sent on events.
 * 5 unread badge: JPushReceiver.unreadCount (a number, or a map of numbers) summed into count.
 * 6 attachments: isUploading is true while any attachment is not ready.
 */
class ChatViewModelTask(
    private val vm: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Because of distinctUntilChanged, a repeated value does nothing, so two logged-in
            // values in a row reload only once.
            0 -> (vm.loggedIn as Flow<Boolean>).distinctUntilChanged().collect { loggedIn ->
                if (loggedIn) {
                    vm.reloadHistory(true)
                } else {
                    // On logout the socket closes first; then the messages, sessions and selection
                    // are cleared, and loading returns to Idle.
                    vm.socketManager.disconnect()
                    vm.reset()
                    vm.contactsState.value = emptyList()
                    vm.currentSessionState.value = null
                    vm.selectedSession.value = null
                    vm.loadingState.value = LoadingState.Idle
                }
            }
            // Every manager state is copied as it comes, for as long as the launching scope lives.
            1 -> vm.socketManager.state.flow.collect { vm.connectionState.value = it }
            2 -> vm.messageState.flow.collect { vm.preparseMarkdown(it) }
            // The open session's draft follows its input; a switch (SendResponseHandler) has already
            // put the next session's draft in the input when the new session is seen, so it is kept as typed.
            3 -> vm.input.textState.flow.collect { text ->
                val id = vm.currentSessionState.value?.id
                // A null or blank session id skips the save, so no draft is ever stored under the
                // bare "input_draft_" key.
                if (!id.isNullOrBlank()) {
                    KeyParser.get().encode("input_draft_$id", text)
                }
            }
            // This is a single emission, not a collector, so the task ends right after sending.
            4 -> vm.events.emit(ScrollToLatest)
            5 -> {
                val unread = vm.unreadCount
                // If unreadCount is not a flow, the task ends at once and count keeps its value.
                if (unread is Flow<*>) {
                    // Example: 3 gives 3, and 2.9 gives 2 through toInt. A map {a=2, b=3, c="x"}
                    // gives 5, since non-numbers count as 0.
                    unread.collect { value ->
                        vm._count.value = when (value) {
                            is Number -> value.toInt()
                            is Map<*, *> -> value.values.sumOf { (it as? Number)?.toInt() ?: 0 }
                            else -> 0
                        }
                    }
                }
            }
            // Any attachment that is not ready keeps isUploading true; an empty list gives false.
            6 -> vm.attachmentsState.flow.collect { list -> vm._isUploading.value = list.any { !it.isReady } }
            else -> throw IllegalStateException("ChatViewModelTask kind $kind")
        }
    }
}

/** Background housekeeping on the IO dispatcher. kind 2: backup media older than retentionMs are deleted. */
class BackgroundTask(
    private val vm: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                // listFiles returns null for a missing or unreadable directory, so nothing is
                // deleted then. Subdirectories are skipped by the isFile check.
                val dir = File(vm.backupMediaDir)
                // Example: with retentionMs of 7 days, a file last changed 8 days ago is older
                // than cutoff and is deleted, while one changed 6 days ago stays.
                val cutoff = System.currentTimeMillis() - vm.retentionMs
                val old = dir.listFiles()?.filter { it.isFile && it.lastModified() < cutoff }.orEmpty()
                for (file in old) {
                    // A failed delete is only logged, and the loop goes on with the next file.
                    if (!file.delete()) {
                        Logger.tag("ChatViewModel")
                        Logger.warn("删除过期备份失败: ${file.path}")
                    }
                }
            }
            else -> throw IllegalStateException("BackgroundTask kind $kind")
        }
    }
}

/** A picked file or image: ImageImportTask backs it up and attaches it (then it is encoded and uploaded). */
class AttachmentTask(
    private val vm: ChatViewModel,
    private val uri: Uri,
    private val image: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The import runs in this coroutine, so the task ends only when ImageImportTask has
        // finished.
        ImageImportTask(vm, uri, image).invoke()
    }
}

/** Parses one markdown message (off the main thread) into the view model's markdown cache. kind 10. */
class MarkdownParseTask(
    private val vm: ChatViewModel,
    private val key: String,
    private val message: ChatMessage,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val parsed = try {
            // A parse failure is logged and returns early, so no cache entry is made and nothing
            // is published for this key.
            withContext(Dispatchers.Default) { vm.chatScope.parse(message.source.text) }
        } catch (e: Exception) {
            Logger.tag("ChatViewModel")
            Logger.exception(e, "Markdown 预解析失败: key=$key")
            return
        }
        // The map is changed and copied under one lock. Concurrent parse tasks therefore cannot
        // lose each other's entries, and the published copy cannot change under its readers.
        val snapshot = synchronized(vm.markdownCache) {
            vm.markdownCache.map[key] = parsed
            HashMap(vm.markdownCache.map)
        }
        vm.markdownState.value = snapshot
    }
}

/** Stores one message in the local history (on the IO dispatcher). kind 17. */
class SaveMessageTask(
    private val vm: ChatViewModel,
    private val message: ChatMessage,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The saves of one streamed reply can run in any order: each stores the newest version shown.
            synchronized(vm.store) {
                // Looked up again by key in the shown list, so an early save of a streamed reply
                // stores the latest text. A message no longer shown is stored as passed.
                vm.store.save(vm.messageState.value.firstOrNull { it.key() == message.key() } ?: message)
            }
        } catch (e: Exception) {
            // A failed save is logged and dropped; nothing retries it.
            Logger.tag("ChatViewModel")
            Logger.exception(e, "保存消息失败: ${message.key()}")
        }
    }
}

/**
 * Loads page vm.pageNumber of session id's stored messages (on the IO dispatcher) into the list:
 * with change the page starts the list (messages of that session already shown and not stored
 * stay on top), otherwise it is appended as older messages. canLoadMore is false after a short
 * page. The loading flags go down at the end.
 */
class LoadMessagesTask(
    private val vm: ChatViewModel,
    private val id: String,
    private val change: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The page is read before switching to the main dispatcher, so the store call does not
            // hold up the list update.
            val page = vm.store.page(id, vm.pageNumber, vm.pageSize)
            withContext(MainDispatcherHolder.dispatcher) {
                // If the session changed while the page loaded, the page is dropped; the loading
                // flags below still go down.
                if (vm.currentSessionState.value?.id != id) return@withContext
                val shown = vm.messageState.value
                val shownKeys = shown.map { it.key() }.toHashSet()
                // A message already shown (it came in while the page loaded) is newer than its stored copy: it stays.
                val merged = if (change) {
                    // Example with change: shown [s1 m3, s2 x] and page [m3, m2, m1] for s1 give
                    // [shown m3, m2, m1]. The shown copy of m3 wins, and s2's x is dropped.
                    shown.filter { it.ListId == id } + page.filter { it.key() !in shownKeys }
                } else {
                    // Without change, the page is appended after everything shown as older
                    // messages, and shown copies again win over stored ones.
                    shown + page.filter { it.key() !in shownKeys }
                }
                vm.messageState.value = merged
                // sessionIdsState holds the keys of everything now shown, in every session.
                vm.sessionIdsState.value = merged.map { it.key() }.toSet()
                // Example with pageSize 20: a page of 20 leaves canLoadMore true, while a page of
                // 7 makes it false. An exactly full last page takes one more, empty, load to find
                // the end.
                vm.canLoadMore = page.size >= vm.pageSize
                Logger.tag("ChatViewModel")
                Logger.debug("加载历史消息: sessionId=$id, page=${vm.pageNumber}, count=${page.size}")
            }
        } catch (e: Exception) {
            Logger.tag("ChatViewModel")
            Logger.exception(e, "加载历史消息失败: sessionId=$id")
            // A failure sets Error and returns before the Idle below, so the error state stays.
            vm.pageLoadState.value = PageLoadState.Error
            vm.historyState.value = false
            return
        }
        // Also reached when the page was dropped because the session changed.
        vm.pageLoadState.value = PageLoadState.Idle
        vm.historyState.value = false
    }
}

/** Pre-parses a batch of markdown messages into a map: ChainedSuspendTask's label 1 does the work. */
class MarkdownBatchTask(
    private val items: List<ChatMessage>,
    private val into: LinkedHashMap<String, ParsedMarkdown>,
    private val vm: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The items are copied, so later changes to the caller's list do not reach the batch.
        val task = ChainedSuspendTask(ArrayList(items), into, vm, null, label)
        // The task is driven with this coroutine's continuation. If it suspends, this call
        // suspends until the task resumes it, and its result is discarded.
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> task.invoke(CoroutineHandle.of(scope), cont) }
    }
}

/**
 * The socket manager's status hook (MessageSender). kind 1: a status line of a reply is added to
 * its timeline (the reply's placeholder is made if it is not shown yet); "done" (null text) ends
 * waiting: busy and loading go down.
 */
class SenderHandler(private val vm: ChatViewModel, private val kind: Int) : MessageSender {
    override fun onStatus(cuid: String?, messageId: String?, statusText: String?) {
        if (kind != 1) throw IllegalStateException("SenderHandler kind $kind")
        // With no open session, the status is dropped.
        val session = vm.currentSessionState.value ?: return
        // A status for another client id is ignored, but a blank id on either side lets it
        // through.
        if (!cuid.isNullOrBlank() && session.cuid.isNotBlank() && cuid != session.cuid) return
        // A null status means done: busy and loading go down, and the reply's timeline is left as
        // it is.
        if (statusText == null) {
            vm.busyState.value = false
            vm.loadingState.value = LoadingState.Idle
            return
        }
        // Any status line marks the chat busy, even one that has no message id and changes no
        // message.
        vm.busyState.value = true
        val id = messageId.orEmpty()
        if (id.isEmpty()) return
        val list = ArrayList(vm.messageState.value)
        // The reply is matched by session, message id and type 1, so the user's message with the
        // same id is never touched.
        val index = list.indexOfFirst { it.ListId == session.id && it.messageId == id && it.type == 1 }
        if (index != -1) {
            val reply = list[index]
            // Consecutive duplicates are skipped: a timeline ["thinking"] given "thinking" again
            // writes nothing. A new line is appended, and the list is published as a new copy.
            if (reply.attachments.lastOrNull() != statusText) {
                list[index] = reply.copy(attachments = reply.attachments + statusText)
                vm.messageState.value = list
            }
        } else {
            // With no reply shown yet, a placeholder agent message is added. It has empty
            // markdown, enabled false and this status as its first line, so isLoading is true for
            // it.
            vm.addMessage(
                ChatMessage(
                    messageId = id,
                    ListId = session.id,
                    source = ChatMessageSource("markdown", ""),
                    type = 1,
                    time = ServerClock.instance().formattedTime(),
                    enabled = false,
                    attachments = listOf(statusText),
                )
            )
        }
    }
}

/** The socket manager's state hook. kind 16: ChatActionHandler's connection work (kind 1) for each new state. */
class ViewModelAction(private val vm: ChatViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            // Each new state goes to a freshly made ChatActionHandler with kind 1.
            16 -> ChatActionHandler(vm, 1).invoke(state)
            else -> throw IllegalStateException("ViewModelAction kind $kind")
        }
    }
}

/** The socket manager's session-reset hook. kind 1: the current session is switched to again (a new backend session). */
class DecoderHandler(private val vm: ChatViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(manager: Any?) {
        when (kind) {
            // The manager argument plays no part; every reset calls connectWebSocket(true).
            1 -> vm.connectWebSocket(true)
            else -> throw IllegalStateException("DecoderHandler kind $kind")
        }
    }
}
