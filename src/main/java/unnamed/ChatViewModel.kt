package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.gz91.ai.R
import com.gz91.ai.core.common.push.JPushReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import java.io.File
import java.util.Locale

// 聊天页 ViewModel：管理消息列表、附件、会话切换与 WebSocket 收发，并初始化字节跳动语音识别与 TTS 引擎
class ChatViewModel(
    @JvmField val apiClient: ApiClient,
    @JvmField val store: Store,
    @JvmField val appState: AppState,
    @JvmField val navigator: Navigator,
    @JvmField val context: Context
) : ViewModelBase() {

    @JvmField var counter = 0

    // 进入加载状态的时间
    @JvmField var lastSendTime = 0L

    // ===== 节流控制 =====
    @JvmField val minIntervalMs = 320L // 320ms 间隔

    @JvmField val loggedIn = appState.loggedIn
    @JvmField val config = appState.config

    @JvmField val loadingState = MutableStateFlow<LoadingState>(LoadingState.Loading)
    @JvmField val loading = loadingState.asStateFlow()

    @JvmField val messageState = MutableStateFlow<List<ChatMessage>>(emptyList())
    @JvmField val messages = messageState.asStateFlow()

    @JvmField val sessionIdsState = MutableStateFlow<Set<String>>(emptySet())
    @JvmField val sessionIds = sessionIdsState.asStateFlow()

    @JvmField val attachmentsState = MutableStateFlow<List<ImageItem>>(emptyList())
    @JvmField val attachments = attachmentsState.asStateFlow()

    @JvmField val connectionState = MutableStateFlow<SocketState>(DisconnectedState)
    @JvmField val connection = connectionState.asStateFlow()

    @JvmField val busyState = MutableStateFlow(false)
    @JvmField val busy = busyState.asStateFlow()

    // 正在从本地数据库加载历史消息
    @JvmField val historyState = MutableStateFlow(false)
    @JvmField val historyLoading = historyState.asStateFlow()

    @JvmField val pageLoadState = MutableStateFlow(PageLoadState.Idle)
    @JvmField val pageLoad = pageLoadState.asStateFlow()

    @JvmField val events = MutableSharedFlow<Any>()
    @JvmField val eventFlow = events.asSharedFlow()

    // Markdown 预解析缓存
    @JvmField val markdownCache = MarkdownCache(8, 0.toByte())

    @JvmField val markdownState = MutableStateFlow<Map<String, ParsedMarkdown>>(emptyMap())
    @JvmField val parsedMarkdown = markdownState.asStateFlow()

    @JvmField val contentState = ContentState(EmptyContent, emptyMap(), 0)

    @JvmField val input = TextFieldState()

    @JvmField var pageNumber = 1
    @JvmField val pageSize = 20
    @JvmField var canLoadMore = true

    @JvmField val contactsState = MutableStateFlow<List<Contact>>(emptyList())
    @JvmField val contacts = contactsState.asStateFlow()

    @JvmField val currentSessionState = MutableStateFlow<Contact?>(null)
    @JvmField val currentSession = currentSessionState.asStateFlow()

    @JvmField val socketManager = WebSocketManager()

    @JvmField val inputVisibleState = MutableStateFlow(false)
    @JvmField val inputVisible = inputVisibleState.asStateFlow()

    @JvmField val inputTextState = MutableStateFlow("")
    @JvmField val inputText = inputTextState.asStateFlow()

    @JvmField val selectedSession = MutableStateFlow<Contact?>(null)

    @JvmField val modeState = MutableStateFlow<Any>(DefaultMode)
    @JvmField val mode = modeState.asStateFlow()

    @JvmField val backupMediaDir = "${context.cacheDir}${File.separator}backup_media"
    /**
     * 2592000000 ms is 30 days (30 × 86400000).
     */
    @JvmField val retentionMs = 2592000000L

    @JvmField val _isUploading = MutableStateFlow(false)
    @JvmField val isUploading = _isUploading.asStateFlow()

    @JvmField val audioFileState = MutableStateFlow<Any?>(null)

    @JvmField val _isRecording = MutableStateFlow(false)
    @JvmField val isRecording = _isRecording.asStateFlow()

    @JvmField val _isPlaying = MutableStateFlow(false)
    @JvmField val isPlaying = _isPlaying.asStateFlow()

    @JvmField val _isExpanded = MutableStateFlow(false)
    @JvmField val isExpanded = _isExpanded.asStateFlow()

    @JvmField val _items = MutableStateFlow<List<Any>>(emptyList())
    @JvmField val items = _items.asStateFlow()

    @JvmField val unreadCount = JPushReceiver.unreadCount

    @JvmField val _count = MutableStateFlow(0)
    @JvmField val count = _count.asStateFlow()

    @JvmField val _showPanel = MutableStateFlow(false)
    @JvmField val showPanel = _showPanel.asStateFlow()

    @JvmField val _showMenu = MutableStateFlow(false)
    @JvmField val showMenu = _showMenu.asStateFlow()

    @JvmField val _selection = MutableStateFlow<Any?>(null)
    @JvmField val selection = _selection.asStateFlow()

    @JvmField val _progress = MutableStateFlow(-1.0f)
    @JvmField val progress = _progress.asStateFlow()

    @JvmField val _playingId = MutableStateFlow<Any?>(null)
    @JvmField val playingId = _playingId.asStateFlow()

    init {
        // 初始化字节跳动语音识别引擎
        initSpeechEngine()

        // 初始化字节跳动TTS引擎
        initTtsEngine()

        viewModelScope.launch(block = ChatViewModelTask(this, null, 0))
        viewModelScope.launch(block = ChatViewModelTask(this, null, 1))
        viewModelScope.launch(block = ChatViewModelTask(this, null, 2))
        viewModelScope.launch(block = ChatViewModelTask(this, null, 3))
        viewModelScope.launch(block = ChatViewModelTask(this, null, 6))

        // WebSocket 回调
        socketManager.listener = ConnectionListener(0, this)
        socketManager.sender = SenderHandler(this, 1)
        socketManager.callback = ViewModelAction(this, 16)
        socketManager.decoder = DecoderHandler(this, 1)

        viewModelScope.launch(Dispatchers.IO, block = BackgroundTask(this, null, 2))

        // 获取 APP 版本号
        var appVersionCode: Long = 0
        try {
            val packageManager = context.packageName

            var pi: PackageInfo?
            try {
                pi = context.packageManager.getPackageInfo(packageManager, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                pi = null
            }

            // The version code stays 0 if the package lookup fails. That 0 is what is passed to
            // the version request below.
            appVersionCode = if (pi != null) {
                pi!!.longVersionCode
            } else {
                0
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        launchRequest(
            viewModelScope,
            flow(VersionRequest(store, appVersionCode, null)).flowOn(Dispatchers.IO).asResult(),
            false,
            VersionCallback(this, appVersionCode, 0),
            RequestErrorHandler(12),
            null
        )

        viewModelScope.launch(block = ChatViewModelTask(this, null, 5))
    }

    /**
     * 初始化字节跳动语音识别引擎
     */
    private fun initSpeechEngine() {
        val manager = SpeechManager.instance()
        // `SpeechManager` holds one engine for the process, so a second ViewModel reuses it. The
        // engine is stored only after `initEngine` returns 0, so a failed init can be retried
        // later.
        if (manager.engine != null) {
            Logger.tag("ByteDanceSpeechManager")
            Logger.warn("engine already initialized")
            return
        }

        // `PrepareEnvironment` needs an `Application`. With any other context, no engine is
        // created.
        val ctx = context as? Application
        if (ctx == null) {
            Logger.tag("ByteDanceSpeechManager")
            Logger.error("Context is not an Application, prepare may not work properly")
            return
        }

        // 准备引擎环境
        SpeechEngineGenerator.PrepareEnvironment(context, ctx)

        // 创建引擎实例
        val engine = SpeechEngineGenerator.getInstance()

        // 创建引擎
        engine.createEngine()

        // 根据文档设置 context
        engine.setContext(ctx.applicationContext)

        // 设置选项
        engine.setOptionString("engine_name", "asr")
        engine.setOptionString("uid", "user01")
        engine.setOptionString("device_id", Build.MODEL)
        engine.setOptionString("log_level", "WARN")

        // ByteDance 平台参数
        engine.setOptionString("appid", "YOUR_APP_ID")
        engine.setOptionString("token", "YOUR_ACCESS_TOKEN")
        engine.setOptionString("resource_id", "volc.seedasr.sauc.duration")

        engine.setOptionInt("protocol_type", 1)
        engine.setOptionString("asr_address", "wss://openspeech.bytedance.com")
        engine.setOptionString("asr_uri", "/api/v3/sauc/bigmodel_async")
        engine.setOptionString("asr_cluster", "volcengine_streaming_common")
        engine.setOptionInt("recorder_preset", 4)
        engine.setOptionString("recorder_data_source_type", "Recorder")
        engine.setOptionBoolean("asr_enable_itn", true)

        // 设置获取录音音量
        engine.setOptionBoolean("enable_get_volume", true)

        // 设置分句
        engine.setOptionBoolean("asr_enable_ddc", true)

        // 设置标点等
        engine.setOptionBoolean("asr_show_nlu_punctuation", true)
        engine.setOptionBoolean("asr_disable_end_punc", true)

        // 初始化引擎
        val result = engine.initEngine()
        if (result == 0) {
            manager.engine = engine
            engine.setListener(manager.handler)
            Logger.tag("ByteDanceSpeechManager")
            Logger.debug("engine initialized successfully")
        } else {
            Logger.tag("ByteDanceSpeechManager")
            Logger.error("Failed to initialize engine: $result")
        }
    }

    /**
     * 初始化字节跳动TTS引擎
     */
    private fun initTtsEngine() {
        val manager = TtsManager.instance()
        // Same rule as speech: one shared TTS engine, kept only if `initEngine` returns 0.
        if (manager.engine != null) {
            Logger.tag("ByteDanceTTSManager")
            Logger.warn("engine already initialized")
            return
        }

        val ctx = context as? Application
        if (ctx == null) {
            Logger.tag("ByteDanceTTSManager")
            Logger.error("Context is not an Application, prepare may not work properly")
            return
        }

        // 准备引擎环境
        SpeechEngineGenerator.PrepareEnvironment(context, ctx)

        // 创建引擎实例
        val engine = SpeechEngineGenerator.getInstance()

        // 创建引擎
        engine.createEngine()

        // 根据文档设置 context
        engine.setContext(ctx.applicationContext)

        // 设置选项
        engine.setOptionString("engine_name", "bitts")
        engine.setOptionString("uid", "user01")
        engine.setOptionString("device_id", Build.MODEL)
        engine.setOptionString("log_level", "WARN")

        // ByteDance 平台参数（统一配置）
        engine.setOptionString("appid", "YOUR_APP_ID")
        engine.setOptionString("token", "YOUR_ACCESS_TOKEN")
        engine.setOptionString("resource_id", "seed-tts-2.0")

        engine.setOptionInt("protocol_type", 1)
        engine.setOptionString("tts_address", "wss://openspeech.bytedance.com")
        engine.setOptionString("tts_uri", "/api/v3/tts/bidirection")
        engine.setOptionString("tts_cluster", "volcano_tts")

        engine.setOptionInt("tts_conn_timeout", 100000)

        engine.setOptionBoolean("tts_enable_dump", false)

        engine.setOptionBoolean("tts_enable_player", true)

        engine.setOptionBoolean("enable_player_audio_callback", false)

        // 初始化引擎
        val result = engine.initEngine()
        if (result == 0) {
            // 设置引擎和回调
            manager.engine = engine
            // The listener is attached only after the engine is stored, so callbacks always find
            // it on the manager.
            engine.setListener(manager.handler)

            Logger.tag("ByteDanceTTSManager")
            Logger.debug("tts engine initialized successfully")

            // 初始化AudioManager
            manager.audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

        } else {
            Logger.tag("ByteDanceTTSManager")
            Logger.error("Failed to initialize engine: $result")
        }
    }

    override fun onCleared() {
        // Closes the socket when the ViewModel is cleared so it does not outlive the screen.
        socketManager.disconnect()
    }

    // ===== 发送节流 =====
    suspend fun throttleDelay() {
        // Waits out whatever remains of the 320 ms window since `lastSendTime`, which only
        // `setLoadingState` sets. For example, if loading began 100 ms ago, this waits 220 ms. If
        // it began 400 ms ago, or `lastSendTime` is still 0, there is no wait.
        val since = System.currentTimeMillis() - lastSendTime
        val delayMs = (minIntervalMs - since).coerceAtLeast(0)
        if (delayMs > 0) delay(delayMs)
    }

    // ===== Markdown 预解析与缓存 =====
    /** 批量预解析 Markdown 内容并缓存 */
    suspend fun preparseMarkdown(list: List<ChatMessage>) {
        // 1. 准备任务列表（过滤掉已缓存的和不相关的项）
        val todo = list.filter { m ->
            m.enabled && m.source.kind.lowercase(Locale.ROOT) == "markdown" &&
                    !m.source.text.isBlank() &&
                    !synchronized(markdownCache) { markdownCache.map.containsKey(m.key()) }
        }
        // The filter uses the same rules as `addMessage`: enabled, kind "markdown" (any case),
        // non-blank text, and not yet cached. The cache lookup is taken under the same lock used
        // for writes.
        if (todo.isEmpty()) return

        // 2. 在 IO 线程中处理已过滤出的任务
        val parsedMap = LinkedHashMap<String, ParsedMarkdown>()
        withContext(Dispatchers.IO, MarkdownBatchTask(todo, parsedMap, this, null, 1))

        // 3. 如果解析结果集合为空，则提前退出
        if (parsedMap.isEmpty()) return

        // 4. 线程安全地、一次性地更新主缓存
        synchronized(markdownCache) {
            for ((key, value) in parsedMap) {
                markdownCache.map[key] = value
            }
        }

        // 5. 统一触发一次UI刷新
        val snapshot = synchronized(markdownCache) { HashMap(markdownCache.map) }
        // A copy is published so collectors never see the cache map while a later batch writes to
        // it. All parsed results are published in one state change.
        markdownState.value = snapshot

        // 6. 打印日志
        Logger.tag("ChatViewModel")
        Logger.debug("Markdown 批量预解析完成: ${parsedMap.size} 条")
    }

    suspend fun resolveAttachment(vn: ImageItem) {
        val base64 = encodeToBase64(Uri.parse(vn.url), vn.isImage)
        // If encoding fails, the item is still marked ready, without base64 data and without
        // uploading. Otherwise `sendMessage` would refuse to send for as long as it stays
        // attached.
        if (base64 == null) {
            attachmentsState.value = attachmentsState.value.map {
                if (it.url == vn.url) vn.copy(isReady = true) else it
            }

            return
        }

        // Items are matched by `url`, which `addAttachment` keeps unique within the list.
        val updatedImage = vn.copy(base64 = base64)

        // 更新 UI 为“准备完成”状态
        attachmentsState.value = attachmentsState.value.map {
            if (it.url == vn.url) updatedImage else it
        }

        // 把更新后的图片交给 uploadAttachment 处理上传
        uploadAttachment(updatedImage)
    }

    fun connectWebSocket(sync: Boolean = false, reload: Boolean = false) {
        // Sync mode reconnects by re-running `switchSession` for the current session, without
        // sending or replacing, and never opens a socket directly here.
        if (sync) {
            if (currentSessionState.value != null) {
                switchSession(currentSessionState.value!!, false, false)
            }
            return
        }

        val wss = currentSessionState.value?.url
        val ctx = currentSessionState.value?.id ?: ""

        if (wss != null && !wss.isBlank()) {
            // The session id is recorded under "last_claw" before connecting, and only when a
            // usable URL exists.
            KeyParser.get().encode("last_claw", ctx)

            // 打开连接
            socketManager.connect(wss, reload, viewModelScope)
            return
        }

        Logger.tag("ChatViewModel")
        Logger.error("无法连接WebSocket: WSS URL为空")
        // With no URL, any previous connection is closed so no socket stays tied to another
        // session.
        socketManager.disconnect()
    }

    fun reloadHistory(update: Boolean = false) {
        refreshHistory(null, update)
    }

    fun refreshHistory(ListId: String?, update: Boolean) {
        if (!loggedIn.value) return

        if (update) {
            setLoadingState()
        }

        val account = appState.account.userId.value
        collectRequest(
            viewModelScope,
            flow(UserRequest(apiClient, account, null, 1)).flowOn(Dispatchers.IO).asResult(),
            false,
            false,
            null,
            SessionListCallback(this, ListId, update),
            SessionListErrorCallback(this, 0, update)
        )
    }

    @JvmOverloads
    fun sendMessage(text: String = input.text.toString()): Boolean {
        if (text.isBlank() && attachmentsState.value.isEmpty()) {
            return false
        }

        // 仍有附件未准备好时不发送
        if (attachmentsState.value.isNotEmpty()) {
            for (attachment in attachmentsState.value) {
                if (!attachment.isReady) {
                    Logger.tag("ChatViewModel")
                    Logger.error("发送消息失败: 仍有图片未准备好")
                    val toast = ToastConfig()
                    toast.message = "媒体正在上传中，请稍后"
                    toast.style = ToastStyle(R.layout.toast_error, 1)
                    showToast(toast)
                    return false
                }
            }
        }

        val sessionId = currentSessionState.value?.id
        if (sessionId == null || sessionId.isBlank()) {
            Logger.tag("ChatViewModel")
            Logger.error("发送消息失败: 无效的会话ID")
            val toast = ToastConfig()
            toast.message = "请选择有效的连接！"
            toast.style = ToastStyle(R.layout.toast_error, 1)
            showToast(toast)
            return false
        }

        // When not connected, this call starts a reconnect and reports failure instead of queueing
        // the message.
        if (socketManager.state.value != ConnectedState) {
            Logger.tag("ChatViewModel")
            Logger.error("发送消息失败: WebSocket未连接")
            val toast = ToastConfig()
            toast.message = "未连接到服务器，正在尝试重新连接..."
            toast.style = ToastStyle(R.layout.toast_error, 1)
            showToast(toast)
            connectWebSocket()
            return false
        }

        // The id is the local time corrected by the server clock offset. For example, a local time
        // of 1000500 with an offset of 500 gives "msg-1000000". The text message and its reply
        // placeholder share this id and differ only by `type`.
        val prefix = "msg-${System.currentTimeMillis() - ServerClock.instance().offset}"

        // --- 构建历史记录 ---
        val chatDeque = ArrayDeque<HistoryEntry>()
        val currentMessages = messageState.value

        for (chat in currentMessages) {
            // `messageState` is kept newest-first because `addMessage` inserts at index 0. Walking
            // it and calling `addFirst` yields oldest-first history, capped at 19 earlier entries.
            if (chatDeque.size >= 19) break

            val source = chat.source

            // Only user text (type 0, kind "text") and enabled, non-blank agent replies (type 1)
            // count as history. Images, files and the empty reply placeholder are left out.
            if (chat.type != 0) {
                if (chat.type == 1 && chat.enabled && !source.text.isBlank()) {
                    chatDeque.addFirst(HistoryEntry("agent", JsonPrimitive(source.text)))
                }
            } else if (source.kind == "text" && !source.text.isBlank()) {
                chatDeque.addFirst(HistoryEntry("user", JsonPrimitive(source.text)))
            }
        }

        // The text being sent is always the last entry, so the payload holds at most 20 history
        // entries.
        val history = chatDeque.toList() + HistoryEntry("user", JsonPrimitive(text))

        val attachments = if (attachmentsState.value.isNotEmpty()) {
            attachmentsState.value.map { FilePayload(it.fileName, it.mimeType, it.localPath) }
        } else {
            emptyList()
        }

        // --- 发送逻辑 ---
        val isSentSuccessfully: Boolean

        if (socketManager.state.value != ConnectedState) {
            // WebSocket 连接未建立
            Logger.tag("WebSocketManager")
            Logger.error("发送消息失败: WebSocket未连接")
            isSentSuccessfully = false
        } else {
            val payloadObject = ChatRequest(prefix, history, attachments)

            val raw = Json(builderAction = JsonSetup(15)).encodeToString(ChatRequest.serializer(), payloadObject)
            Logger.tag("WebSocketManager")
            Logger.debug(raw)
            // A null `webSocket` counts as a failed send, like `send` returning false.
            isSentSuccessfully = socketManager.webSocket?.send(raw) ?: false

            if (!isSentSuccessfully) {
                Logger.tag("WebSocketManager")
                Logger.error("消息发送失败")
                socketManager.updateQueueCount(ErrorState("消息发送失败"))
            } else {
                Logger.tag("WebSocketManager")
                Logger.debug("消息发送成功")
            }
        }

        if (isSentSuccessfully) {
            Logger.tag("ChatViewModel")
            Logger.debug("消息发送成功")

            // The input is cleared only after `send` reports success, so a failed send keeps the
            // typed text.
            input.clearText()

            val time = ServerClock.instance().formattedTime()

            // Attachment messages are added before the text, and each insert goes to index 0. The
            // text therefore ends up above its attachments, and the reply placeholder above both.
            if (attachmentsState.value.isNotEmpty()) {
                for ((index, att) in attachmentsState.value.withIndex()) {
                    val message = if (att.isImage) {
                        var imageUrl = att.imageUrl
                        if (imageUrl.isBlank()) {
                            imageUrl = att.url
                        }
                        ChatMessageSource("image", imageUrl)
                    } else {
                        ChatMessageSource("file", att.fileName, att.json)
                    }

                    // The index keeps the attachments of one send apart when they share a millisecond.
                    val id = "msg-${System.currentTimeMillis() - ServerClock.instance().offset}-$index"

                    addMessage(
                        ChatMessage(
                            messageId = id,
                            ListId = sessionId,
                            source = message,
                            type = 0,
                            time = time
                        )
                    )
                }

                // Attachments are cleared only after a successful send. On failure they stay so
                // the user can retry.
                attachmentsState.value = emptyList()
            }

            // 最后处理文本消息
            if (!text.isBlank()) {
                val userSource = ChatMessageSource("text", text)
                addMessage(
                    ChatMessage(
                        messageId = prefix,
                        ListId = sessionId,
                        source = userSource,
                        type = 0,
                        time = time
                    )
                )
            }

            val replyTime = ServerClock.instance().formattedTime()
            val message = ChatMessageSource("markdown", "")
            // This placeholder has empty markdown text and `enabled = false`, so `addMessage`
            // neither pre-parses nor saves it. A later message with the same id and type 1 but
            // non-blank text replaces it in place.
            addMessage(
                ChatMessage(
                    messageId = prefix,
                    ListId = sessionId,
                    source = message,
                    type = 1,
                    time = replyTime,
                    enabled = false
                )
            )
            return true
        }

        connectWebSocket()
        return false
    }

    suspend fun uploadAttachment(image: ImageItem) {
        val session = currentSessionState.value
        // Without a session or `backupPath`, the item is marked ready without uploading, the
        // same as after a failed upload.
        val webdav = session?.backupPath ?: run {
            attachmentsState.value = attachmentsState.value.map {
                if (it.url == image.url) image.copy(isReady = true) else it
            }
            return
        }

        val agent = currentSessionState.value?.json ?: ""

        val body = mapOf(
            "name" to image.fileName,
            "mimeType" to image.mimeType,
            "data" to image.base64,
        )

        // Any exception from the request is treated the same as a result that is not ok.
        val result = try {
            flow(UploadRequest(apiClient, webdav, agent, body, null, 1))
                .flowOn(Dispatchers.IO)
                .first()
        } catch (e: Exception) {
            null
        }

        if (result != null && result.ok) {
            val index = attachmentsState.value.indexOfFirst { it.url == image.url }

            // If the user removed the item while the upload ran, the result is dropped.
            if (index != -1) {
                val updatedImage = image.copy(
                    size = result.size,
                    mimeType = result.mimeType,
                    localPath = result.path,
                    isReady = true,
                )

                attachmentsState.value = attachmentsState.value.map { if (it.url == image.url) updatedImage else it }
            }
        } else {
            // On failure, the item is marked ready without `localPath`, so it is sent with
            // whatever path it already had.
            attachmentsState.value = attachmentsState.value.map {
                if (it.url == image.url) image.copy(isReady = true) else it
            }
        }
    }

    fun addAttachment(image: Boolean, uri: Uri) {
        val url = uri.toString()
        // The same Uri is never attached twice. Encoding runs on IO so large files do not block
        // the main thread.
        if (attachmentsState.value.any { it.url == url }) return

        viewModelScope.launch(Dispatchers.IO, block = AttachmentTask(this, uri, image, null))
    }

    fun addMessage(message: ChatMessage) {
        val source = message.source

        // A message without a session id falls back to the current session. If there is still
        // none, it is dropped without display or save.
        if (message.ListId.isBlank()) {
            message.ListId = currentSessionState.value?.id ?: ""
        }

        if (message.ListId.isBlank()) return

        // Markdown 预解析
        if (message.enabled) {
            if (source.kind.lowercase(Locale.ROOT) == "markdown" && !source.text.isBlank()) {
                val messageKey = message.key()
                val cached = synchronized(markdownCache) { markdownCache.map.containsKey(messageKey) }
                if (!cached) {
                    viewModelScope.launch(block = MarkdownParseTask(this, messageKey, message, null, 10))
                }
            }
        }

        // === UI 合并与状态更新 ===

        val currentList = ArrayList(messageState.value)
        // A match needs the same session, id and type. This is what lets a user message and its
        // reply share one id.
        val existingIndex = currentList.indexOfFirst {
            it.ListId == message.ListId && it.messageId == message.messageId && it.type == message.type
        }

        if (existingIndex == -1) {
            // === 新消息 ===
            val loadingIndex = currentList.indexOfFirst { it.type == 1 }
            // The newest reply in the list loses its attachments whenever any new message arrives.
            if (loadingIndex != -1) {
                currentList[loadingIndex] = currentList[loadingIndex].copy(attachments = emptyList())
            }

            currentList.add(0, message)
            messageState.value = currentList

            // The key set grows with every new message. `reset` clears it together with the list
            // so the two stay in step.
            sessionIdsState.value = sessionIdsState.value + message.key()

            viewModelScope.launch(block = ChatViewModelTask(this, null, 4))
        } else if (!source.text.isBlank()) {
            // === 更新：直接替换 ===
            currentList[existingIndex] = message
            // An update with blank text is ignored, so an empty chunk never overwrites streamed
            // content.
            messageState.value = currentList
        }

        // `saveMessage` filters again, so disabled or blank messages reach the list but never
        // storage.
        saveMessage(message)
    }

    fun setLoadingState() {
        // The guard makes repeated calls no-ops, so `lastSendTime` marks only the start of a
        // loading period.
        if (loadingState.value is LoadingState.Loading) return
        loadingState.value = LoadingState.Loading
        lastSendTime = System.currentTimeMillis()
    }

    fun reset() {
        messageState.value = emptyList()
        sessionIdsState.value = emptySet()
        pageNumber = 1
        canLoadMore = true
    }

    fun renameSession(na: Contact?, s: String) {
        if (na == null) {
            val toast = ToastConfig()
            toast.message = "参数错误！"
            toast.style = ToastStyle(R.layout.toast_error, 1)
            showToast(toast)
            return
        }

        // The name is trimmed before the blank check and sent trimmed, so "  " is rejected.
        val name = s.trim()
        if (name.isBlank()) {
            val toast = ToastConfig()
            toast.message = "请输入名称"
            toast.style = ToastStyle(R.layout.toast_error, 1)
            showToast(toast)
            return
        }

        val account = appState.account.userId.value
        val list = mapOf(
            "id" to na.id,
            "user_id" to account,
            "agent_txt" to name
        )
        collectRequest(
            viewModelScope,
            flow(MapRequest(apiClient, list, null, 6)).flowOn(Dispatchers.IO).asResult(),
            false,
            false,
            null,
            RenameCallback(this, na, name, 8),
            RequestErrorHandler(11)
        )
    }

    // ===== 拍照 添加媒体文件 添加文件 =====

    /**
     * 使用协程将 Uri 指向的文件编码为 Base64 字符串。
     * @param uri 要编码的文件 Uri。
     * @return 返回 Base64 字符串，如果出错则返回 null。
     */
    suspend fun encodeToBase64(uri: Uri, force: Boolean): String? {
        // When `force` is true, encoding goes through `FileEncoder` instead of raw bytes. Its
        // failures are logged and return null in the same way.
        if (!force) {
            return try {
                // The whole file is read into memory. `NO_WRAP` keeps the Base64 on one line,
                // which is needed for embedding it in JSON. A null stream from the resolver also
                // yields null.
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    Base64.encodeToString(inputStream.readBytes(), Base64.NO_WRAP)
                }
            } catch (e: Exception) {
                Logger.tag("ChatViewModel")
                Logger.exception(e, "文件转换Base64失败: $uri")
                null
            }
        } else {
            // 调用预处理
            return try {
                FileEncoder.encode(context, uri)
            } catch (e: Exception) {
                Logger.tag("ChatViewModel")
                Logger.exception(e, "图片转换Base64失败: $uri")
                null
            }
        }
    }

    fun clearInput() {
        inputVisibleState.value = false
        inputTextState.value = ""
    }

    /**
     * 异步保存已启用且有内容的消息
     * @param message 保存内容
     */
    fun saveMessage(message: ChatMessage) {
        if (message.enabled && !message.source.text.isBlank()) {
            // 异步持久化，UI 不阻塞
            viewModelScope.launch(Dispatchers.IO, block = SaveMessageTask(this, message, null, 17))
        }
    }

    fun switchSession(na: Contact, send: Boolean, replace: Boolean) {
        val svcId = na.id

        // This is computed before the request so the callbacks can tell whether the session
        // actually changes. `selectedSession` is updated at once, whatever the result.
        val differentId = currentSessionState.value?.id != svcId

        selectedSession.value = na

        val account = appState.account.userId.value
        launchRequest(
            viewModelScope,
            flow(SessionRequest(1, null, apiClient, svcId, account)).flowOn(Dispatchers.IO).asResult(),
            false,
            SwitchSuccessCallback(this, na, differentId, send),
            SwitchErrorCallback(send, this, na),
            SwitchCompleteCallback(this, 2, replace)
        )
    }

    fun loadSession() {
        clearInput()

        // This uses the selected session, not the current one.
        val sessionId = selectedSession.value?.id

        if (sessionId == null) {
            val toast = ToastConfig()
            toast.message = "参数错误！"
            toast.style = ToastStyle(R.layout.toast_error, 1)
            showToast(toast)
            return
        }
        val account = appState.account.userId.value

        collectRequest(
            viewModelScope,
            flow(SessionRequest(0, null, apiClient, sessionId, account)).flowOn(Dispatchers.IO).asResult(),
            false,
            false,
            null,
            SessionCallback(sessionId, 1),
            RequestErrorHandler(20)
        )
    }

    /**
     * 从本地数据库加载更多历史消息（分页查询）
     */
    fun loadHistory(change: Boolean) {
        // `historyState` blocks overlapping page loads until `LoadMessagesTask` resets it.
        if (!historyState.value) {
            val id = currentSessionState.value?.id
            if (id != null && !id.isBlank()) {
                Logger.tag("ChatViewModel")
                Logger.debug("从本地数据库加载消息: sessionId=$id, page=$pageNumber")

                historyState.value = true

                // The page-loading state is shown only for pages after the first.
                if (pageNumber > 1) {
                    pageLoadState.value = PageLoadState.Loading
                }

                viewModelScope.launch(Dispatchers.IO, block = LoadMessagesTask(this, id, change, null))
            }
        }
    }

    // ===== Uri 解析 =====
    fun parseFileUri(uriString: String): Uri {
        return if (uriString.startsWith("content://")) {
            // 内容 Uri，直接返回
            Uri.parse(uriString)
        } else if (uriString.startsWith("file://")) {
            // 文件路径，需要转换为内容 Uri
            val file = File(uriString.removePrefix("file://"))
            // The authority must match the `FileProvider` declared in the manifest. Otherwise
            // `getUriForFile` throws `IllegalArgumentException`.
            FileProvider.getUriForFile(context, "${context.packageName}.FileProvider", file)
        } else {
            // 假设是本地文件路径
            val file = File(uriString)
            // A plain path that does not exist falls back to `Uri.parse` rather than throwing.
            if (file.exists()) {
                FileProvider.getUriForFile(context, "${context.packageName}.FileProvider", file)
            } else {
                // 无法解析，返回原始 Uri
                Uri.parse(uriString)
            }
        }
    }

    fun setUploading(isUploading: Boolean) {
        _isUploading.value = isUploading
    }

    // 音频录制相关方法
    fun setRecording(isRecording: Boolean) {
        _isRecording.value = isRecording
    }

    fun setPlaying(isPlaying: Boolean) {
        _isPlaying.value = isPlaying
    }

    // ===== Members the Java callers and the chat screen use (added by chat; notes/chat.md) =====
    // Other names of the states above are the same objects; the states below are the screen's.

    @JvmField val sessionState = contactsState
    @JvmField val sessionsState = contactsState
    @JvmField val claws = contactsState
    @JvmField val currentContact = currentSessionState
    @JvmField val activeClaw = currentSessionState
    @JvmField val selectedSessionState = selectedSession
    @JvmField val connState = connectionState
    @JvmField val sendingState = busyState
    @JvmField val responding = busyState
    @JvmField val mediaList = attachmentsState
    @JvmField val selectedIds = sessionIdsState
    @JvmField val messageExtras = markdownState
    /** The message being read aloud (its id, as playingId holds it): the reply list shows it playing. */
    @JvmField val currentText = _playingId
    @JvmField val badgeCount = _count
    @JvmField val volumeState = _progress
    @JvmField val downloadProgress = _progress
    @JvmField val inputState = input

    /** Parses replies' markdown for the screen and the pre-parse cache. */
    @JvmField var chatScope: ComposeContent = ComposeContent.DEFAULT

    /** The message whose action menu is open (also pendingSessionState). */
    @JvmField val selectedMessage = MutableStateFlow<ChatMessage?>(null)
    @JvmField val pendingSessionState = selectedMessage
    @JvmField val menuExpanded = MutableStateFlow(false)
    @JvmField val switching = MutableStateFlow(false)
    /** Whether the drawer is open (the chat page's drawer effect, j70, keeps it). */
    @JvmField val drawerOpen = MutableStateFlow(false)
    /** The agent needs setting up (switch answered errorType 1), with the server's text. */
    @JvmField val showAgentSetup = MutableStateFlow(false)
    @JvmField val agentSetupMessage = MutableStateFlow("")
    /** The message being read aloud (its id), if any (the same state as playingId; media). */
    @JvmField val voiceSession = _playingId
    @JvmField val deleteDialogVisible = MutableStateFlow(false)
    @JvmField val messageMenuVisible = MutableStateFlow(false)
    /** The delete-one-message dialog is the message menu's state (ChatActionLambda 1-3 close it), apart from the clear-history one. */
    @JvmField val deleteMessageDialogVisible = messageMenuVisible
    @JvmField val moreMenuVisible = MutableStateFlow(false)
    @JvmField val editNameDialogVisible = MutableStateFlow(false)
    /** A newer app version (VersionCallback), and whether its dialog shows. */
    @JvmField val updateInfo = MutableStateFlow<UpdateInfo?>(null)
    @JvmField val updateInfoState = updateInfo
    @JvmField val updateDialogVisible = MutableStateFlow(false)
    /** The update download: 1 while running, its handle. */
    @JvmField var downloadState = 0
    @JvmField var downloadTask: Any? = null
    @JvmField val jPushManager = JPushManager(context)

    /** backupMediaDir under ImageImportTask's name. */
    val backupDir: String get() = backupMediaDir

    fun setDeleteDialogVisible(visible: Boolean) {
        deleteDialogVisible.value = visible
    }

    fun setMessageMenuVisible(visible: Boolean) {
        messageMenuVisible.value = visible
    }

    fun setMoreMenuVisible(visible: Boolean) {
        moreMenuVisible.value = visible
    }

    /** Hides every dialog. */
    fun dismissDialog() {
        deleteDialogVisible.value = false
        editNameDialogVisible.value = false
        showAgentSetup.value = false
        updateDialogVisible.value = false
    }

    /** Loads the session list again (the current session stays selected), showing loading. */
    fun refresh() {
        refreshHistory(currentSessionState.value?.id, true)
    }

    /** Starts a session afresh: paging, attachments, waiting and the open menu are reset. */
    fun resetSession() {
        reset()
        attachmentsState.value = emptyList()
        busyState.value = false
        selectedMessage.value = null
        historyState.value = false
        pageLoadState.value = PageLoadState.Idle
    }

    /** Empties the shown list. */
    fun clearMessages() {
        messageState.value = emptyList()
        sessionIdsState.value = emptySet()
    }

    /** Stops waiting for a reply: empty reply placeholders go, busy and loading go down. */
    fun cancelStreaming() {
        messageState.value = messageState.value.filter { it.enabled || !it.source.text.isBlank() || it.attachments.isNotEmpty() }
        busyState.value = false
        loadingState.value = LoadingState.Idle
    }

    fun setLoading(loading: Boolean) {
        if (loading) setLoadingState() else loadingState.value = LoadingState.Idle
    }

    /** switchSession under the chat actions' name. */
    fun switchContact(contact: Contact, send: Boolean, replace: Boolean) {
        switchSession(contact, send, replace)
    }

    /** The screen picked a session. */
    fun switchClaw(contact: Contact, send: Boolean, replace: Boolean) {
        switchSession(contact, send, replace)
    }

    /**
     * The current session's messages again: history from page 1 and the socket (a new one with
     * reload); update shows loading until the reply.
     */
    fun refreshMessages(reload: Boolean = false, update: Boolean = false) {
        if (update) setLoadingState()
        pageNumber = 1
        canLoadMore = true
        loadHistory(true)
        connectWebSocket(false, reload)
    }

    fun onSelectedImage(uri: Uri) {
        addAttachment(true, uri)
    }

    fun onSelectedFile(uri: Uri) {
        addAttachment(false, uri)
    }

    fun removeSelectedMedia(item: ImageItem) {
        attachmentsState.value = attachmentsState.value.filter { it.url != item.url }
    }

    /** Encodes and uploads an attachment again. */
    fun retryUploadMedia(item: ImageItem) {
        val pending = item.copy(isReady = false)
        attachmentsState.value = attachmentsState.value.map { if (it.url == item.url) pending else it }
        viewModelScope.launch(Dispatchers.IO) { resolveAttachment(pending) }
    }

    /** Opens a local file with another app. */
    fun openFileBySystem(path: String, mimeType: String) {
        try {
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
            intent.setDataAndType(parseFileUri(path), mimeType.ifBlank { "*/*" })
            intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.tag("ChatViewModel")
            Logger.exception(e, "打开文件失败: $path")
            val toast = ToastConfig()
            toast.message = "没有可以打开该文件的应用"
            toast.style = ToastStyle(R.layout.toast_error, 1)
            showToast(toast)
        }
    }

    /**
     * A message action: "copy" (text to the clipboard), "play" (read aloud, again to stop), "share"
     * (a share link, copied), "delete" (from the list and the history), "open" (a file message's
     * file).
     */
    fun onItemOperate(message: ChatMessage, command: String) {
        when (command) {
            "copy" -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText(context.getString(R.string.app_name_cs), message.source.text))
                val toast = ToastConfig()
                toast.message = "已复制"
                toast.style = ToastStyle(R.layout.toast_success, 0)
                showToast(toast)
            }
            "play" -> CoroutineUtils.launch(viewModelScope, null, SpeechStartCoroutine(this, message, null, 0), 1)
            "share" -> {
                selectedMessage.value = message
                ChatActionHandler(this, 0).invoke(1)
            }
            "delete" -> deleteMessage(message)
            // A file message's tap (FileRenderer.render): the file its extra JSON (MediaPayload)
            // names, opened by the system. (spine1)
            "open" -> {
                val payload = runCatching {
                    MediaPayload.fromJson(kotlinx.serialization.json.Json.parseToJsonElement(message.source.extra) as kotlinx.serialization.json.JsonObject)
                }.getOrNull()
                if (payload != null && payload.path.isNotBlank()) openFileBySystem(payload.path, payload.mimeType)
            }
            else -> {}
        }
    }

    /** Deletes a message from the history and the shown list (ChatActionJob). */
    fun deleteMessage(message: ChatMessage) {
        CoroutineUtils.launch(viewModelScope, null, ChatActionJob(this, message.ListId, message.messageId, message.type, message.key()), 1)
    }

    /** Deletes an agent session at the backend; it leaves the list (and stops being current). */
    fun deleteClaw(contact: Contact) {
        val account = appState.account.userId.value
        collectRequest(
            viewModelScope,
            flow(MapRequest(apiClient, mapOf("id" to contact.id, "user_id" to account), null, 7)).flowOn(Dispatchers.IO).asResult(),
            true, false, null,
            { result: Any? -> onAgentOperation(result as ResponseBody, "删除成功") {
                contactsState.value = contactsState.value.filter { it.id != contact.id }
                store.clear(contact.id)
                if (currentSessionState.value?.id == contact.id) {
                    socketManager.disconnect()
                    currentSessionState.value = null
                    clearMessages()
                    reloadHistory(false)
                }
            } },
            RequestErrorHandler(19),
        )
    }

    /** Pins an agent session to the top of the list, or unpins it. */
    fun setTopClaw(contact: Contact) {
        val account = appState.account.userId.value
        val top = !contact.top
        collectRequest(
            viewModelScope,
            flow(MapRequest(apiClient, mapOf("id" to contact.id, "user_id" to account, "top" to if (top) 1 else 0), null, 9))
                .flowOn(Dispatchers.IO).asResult(),
            false, false, null,
            { result: Any? -> onAgentOperation(result as ResponseBody, if (top) "已置顶" else "已取消置顶") {
                val updated = contactsState.value.map { if (it.id == contact.id) it.withTop(top) else it }
                contactsState.value = updated.filter { it.top } + updated.filter { !it.top }
            } },
            null,
        )
    }

    /** Resets an agent (its memory at the backend); the current session's messages are cleared. */
    fun resetClaw(contact: Contact) {
        val account = appState.account.userId.value
        collectRequest(
            viewModelScope,
            flow(MapRequest(apiClient, mapOf("id" to contact.id, "user_id" to account), null, 8)).flowOn(Dispatchers.IO).asResult(),
            true, false, null,
            { result: Any? -> onAgentOperation(result as ResponseBody, "重置成功") {
                if (currentSessionState.value?.id == contact.id) {
                    clearMessages()
                    connectWebSocket(true)
                }
            } },
            null,
        )
    }

    /** renameSession under the screen's name. */
    fun editClawName(contact: Contact, name: String) {
        renameSession(contact, name)
    }

    private fun onAgentOperation(body: ResponseBody, success: String, apply: () -> Unit) {
        val toast = ToastConfig()
        if (body.isSuccess) {
            apply()
            toast.message = success
            toast.style = ToastStyle(R.layout.toast_success, 0)
        } else {
            toast.message = body.message ?: "操作失败，请重试！"
            toast.style = ToastStyle(R.layout.toast_error, 1)
        }
        showToast(toast)
    }

    // ===== Voice: read aloud and hold-to-talk (added by media; notes/media.md) =====

    /** The message being read aloud (its id) under SpeechStartCoroutine's name: playingId's state. */
    @JvmField val draftState = _playingId

    /** Puts a message's text into the chat input (SpeechStartCoroutine variant 1). */
    @JvmField val textHandler = InputTextHandler(this)

    /** The microphone volume level while recording (the recogniser's volume messages). */
    @JvmField val voiceLevel = MutableStateFlow(0f)

    /** The input's text when the recording began; recognised text is shown after it. */
    private var voiceBaseText = ""
    private var voiceActive = false

    /** Hold-to-talk results (VoiceInput) go into the chat input while the view model lives. */
    private val voiceResults = viewModelScope.launch {
        VoiceInput.results.collect { onVoiceResult(it) }
    }

    /**
     * One hold-to-talk result: BEGIN (or the first text) starts a recording over the current input
     * text; recognised text replaces what was recognised before; the final text or an error ends it
     * (an error also shows a toast); volume levels go to voiceLevel.
     */
    fun onVoiceResult(result: Any?) {
        when (result) {
            VoiceInput.BEGIN -> beginVoice()
            is TextResult -> {
                if (!voiceActive) beginVoice()
                input.setTextAndPlaceCursorAtEnd(voiceBaseText + result.text)
                if (result.isFinal) endVoice()
            }
            is ConfidenceResult -> voiceLevel.value = result.level
            is ApiError -> {
                Logger.tag("ByteDanceSpeechManager")
                Logger.error("speech recognition failed: $result")
                endVoice()
                val toast = ToastConfig()
                toast.message = if (result.code == VoiceInput.NO_PERMISSION) "请先允许使用麦克风" else "语音识别失败，请重试！"
                toast.style = ToastStyle(R.layout.toast_error, 1)
                showToast(toast)
            }
            else -> {}
        }
    }

    private fun beginVoice() {
        voiceBaseText = input.text.toString()
        voiceActive = true
        setRecording(true)
    }

    private fun endVoice() {
        voiceActive = false
        voiceLevel.value = 0f
        setRecording(false)
    }

    // ===== The chat screen's states (IdleState reads them; added by path, see notes/screens.md §7) =====

    /** Notices (the agent-setup prompt below) show only while signed in. */
    @JvmField val noticeEnabled: StateFlow<Boolean> = loggedIn

    /** The notice dialog: shown when a switch answered "agent not set up", with the server's text. */
    @JvmField val noticeVisible = showAgentSetup
    @JvmField val noticeText = agentSetupMessage

    /** The page header: the current agent's name as its title (no subtitle line). */
    @JvmField val header: StateFlow<ts> = currentSessionState
        .map { if (it == null) rs.a else ts(it.name, "") }
        .stateIn(viewModelScope, SharingStarted.Eagerly, rs.a)

    /** Loading of older history as the list shows it (idle, loading, failed, everything loaded). */
    @JvmField val loadStatus: StateFlow<vo2> = pageLoadState
        .map {
            when (it) {
                PageLoadState.Loading -> vo2.b
                PageLoadState.Error -> vo2.c("加载失败")
                else -> if (canLoadMore) vo2.a else vo2.d
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, vo2.e)

    /** The socket's state (the connection banner reads it). */
    @JvmField val connectionStatus = connectionState

    /**
     * The working-status banner: while a reply is awaited, the latest status line of the newest
     * reply ("HH:mm:ss detail" without its time), else hidden.
     */
    @JvmField val status: StateFlow<is5> = combine(busyState, messageState) { busy, list ->
        if (!busy) {
            fs5.a
        } else {
            val line = list.firstOrNull { it.type == 1 }?.attachments?.lastOrNull().orEmpty()
            is5(line.substringAfter(' ', line), null, true)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, fs5.a)

    /** The input is usable once an agent session is open. */
    @JvmField val inputEnabled: StateFlow<Boolean> = currentSessionState
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The agent list's state as ViewActionTask 4 reads it, from the states above: Error when the
     * list failed to load and is empty, Select when there are agents but none is current, Loaded
     * when the current agent's socket is connected, Idle otherwise (an agent is current but not
     * connected: it is opened again). (spine1)
     */
    @JvmField val agentsState: StateFlow<ScreenState> = combine(contactsState, currentSessionState, connectionState, loadingState) { list, current, socket, loading ->
        when {
            list.isEmpty() && loading is LoadingState.Failed -> ScreenStateError.INSTANCE
            current == null && list.isNotEmpty() -> ScreenStateSelect.INSTANCE
            current != null && socket === ConnectedState -> ScreenStateLoaded.INSTANCE
            else -> ScreenStateIdle.INSTANCE
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ScreenStateIdle.INSTANCE)

    /**
     * The history's load state as ViewActionTask 6 reads it (historyState is the page-loading
     * flag): PageLoadState.Loading while a page loads, PageLoadState.Error after a failed load,
     * else HistoryLoaded. (spine1)
     */
    @JvmField val historyStatus: StateFlow<Any> = combine(historyState, pageLoadState) { loading, page ->
        when {
            loading -> PageLoadState.Loading
            page == PageLoadState.Error -> PageLoadState.Error
            else -> HistoryLoaded.INSTANCE
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, HistoryLoaded.INSTANCE)

    /** The rename dialog's state under the name ViewActionTask 5 opens and 7/8 close it by. */
    @JvmField val drawerOpenState = editNameDialogVisible

    /** The update dialog's state under the name ViewActionTask 9 closes it by. */
    @JvmField val editingState = updateDialogVisible

    /** The id of a delayed UI action still to run (UiHelper.schedule), 0 when none; ViewActionTask 9 cancels it. (spine1) */
    @JvmField var pendingId = 0

    /** Loads the agent (session) list again, keeping the current session, without the loading state. (spine1) */
    fun refreshHistory() {
        refreshHistory(currentSessionState.value?.id, false)
    }

    /**
     * The refresh indicator: the loading state (SessionListCallback lowers it when the list
     * comes); not refreshing with [failure] marks the load failed with that text. (spine1)
     */
    fun setIsRefreshing(isRefreshing: Boolean, failure: String? = null) {
        when {
            isRefreshing -> setLoadingState()
            failure != null -> loadingState.value = LoadingState.Failed(failure)
            else -> loadingState.value = LoadingState.Idle
        }
    }

    /** The screen's dialogs and menus under the names it reads. */
    @JvmField val clearHistoryDialogVisible = deleteDialogVisible
    @JvmField val sheetVisible = moreMenuVisible
    @JvmField val popupVisible = menuExpanded

    /** The input popup's lines: the quick words (the page's items), each its text. */
    @JvmField val popupContent: StateFlow<List<String>> = _items
        .map { items -> items.map { if (it is QuickWord) it.content else it.toString() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Each agent's state line in the drawer (by session id): its last message. */
    @JvmField val clawStates: StateFlow<Map<String, String>> = contactsState
        .map { list -> list.associate { it.id to it.lastMessage } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** Ids of messages that just arrived at the top of the list, for the list to animate. */
    @JvmField val animationEvents = AnimationEvents()

    /** Ids whose arrival animation has not finished yet. */
    @JvmField val animatingIds = MutableStateFlow<Set<String>>(emptySet())

    init {
        // A message arrives when it is put on top of the previous list (the previous top moves one
        // down); history pages and session changes replace or extend the list otherwise.
        viewModelScope.launch {
            var previous: List<ChatMessage> = messages.value
            messages.collect { list ->
                val top = list.firstOrNull()
                if (top != null && previous.isNotEmpty() && list.size == previous.size + 1 &&
                    list[1].key() == previous[0].key()
                ) {
                    animatingIds.value = animatingIds.value + top.messageId
                    animationEvents.emit(top.messageId)
                }
                previous = list
            }
        }
    }

    /** The list finished animating the message with this id. */
    fun clearMessageAnimation(id: String) {
        animatingIds.value = animatingIds.value - id
    }

    companion object {
        /** connectWebSocket with Kotlin's default mask (bit 1: sync false, bit 2: reload false). */
        @JvmStatic
        fun connectAgent(vm: ChatViewModel, sync: Boolean, reload: Boolean, mask: Int) {
            vm.connectWebSocket(if (mask and 1 != 0) false else sync, if (mask and 2 != 0) false else reload)
        }

        /** reloadHistory with Kotlin's default mask (bit 1: update false). */
        @JvmStatic
        fun reload(vm: ChatViewModel, update: Boolean, mask: Int) {
            vm.reloadHistory(if (mask and 1 != 0) false else update)
        }

        /** refreshMessages with Kotlin's default mask (bit 1: reload false, bit 2: update false). */
        @JvmStatic
        fun refreshMessages(vm: ChatViewModel, reload: Boolean, update: Boolean, mask: Int) {
            vm.refreshMessages(if (mask and 1 != 0) false else reload, if (mask and 2 != 0) false else update)
        }

        /** setIsRefreshing with Kotlin's default mask (bit 2: failure null). (spine1) */
        @JvmStatic
        fun `setIsRefreshing$default`(vm: ChatViewModel, isRefreshing: Boolean, mask: Int) {
            vm.setIsRefreshing(isRefreshing, null)
        }

        /** loadHistory with Kotlin's default mask (bit 1: change false). */
        @JvmStatic
        fun loadHistory(vm: ChatViewModel, change: Boolean, mask: Int) {
            vm.loadHistory(if (mask and 1 != 0) false else change)
        }
    }
}
