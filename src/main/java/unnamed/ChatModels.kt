/*
 * Holds the chat's data models and their serialization. ChatMessage is a list row keyed as
 * session|id|type, e.g. "s1|msg-123|1" for the reply to msg-123; it counts as loading only while
 * it is type 1, not enabled and has empty text. ImageItem is a pending attachment that also passes
 * the same fields and its payload JSON to its parent. HistoryEntry, FilePayload and ChatRequest
 * map one-to-one onto the wire request types through toWire, and ChatRequestSerializer reads and
 * writes a ChatRequest through the wire request's own serializer. JsonModelSerializer is a generic
 * serializer for models kept as JSON objects. Java callers build and copy ChatMessage through the
 * mask constructor and the static copy.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.gz91.ai.core.model.request.OpenClawWssRequest

/*
 * The chat's own models (Kotlin, because ChatViewModel builds them with named arguments and
 * copy(...)). Java callers see the fields (@JvmField) and the default-mask constructors and copies
 * their decompiled calls use.
 */

/**
 * One message of the chat list. [messageId] is "msg-<server time>"; a user message and the reply
 * to it share the id and differ by [type] (0 user, 1 agent). [ListId] is the agent session
 * (contact) id. [source] is the body (kind "text", "markdown", "image", "file"; text; extra).
 * [enabled] false marks the empty reply placeholder (not parsed, not saved). [attachments] are the
 * reply's status timeline lines ("14:03:27 thinking"). [rowId] is the database row (0 if unsaved).
 *
 * Java names: message/bubble/content = source, id/bodyText = messageId, payload() = key().
 */
data class ChatMessage(
    @JvmField val rowId: Long = 0L,
    @JvmField val messageId: String = "",
    @JvmField var ListId: String = "",
    @JvmField val source: Message = Message("text", "", ""),
    @JvmField val type: Int = 0,
    @JvmField val time: String? = null,
    @JvmField val enabled: Boolean = true,
    @JvmField val attachments: List<String> = emptyList(),
) : bo0(enabled) {
    /**
     * These aliases are set once at construction from source and messageId. Because copy() builds
     * a new instance, they always match the copied values. They are not constructor parameters, so
     * equals and copy ignore them.
     */
    @JvmField val message: Message = source
    @JvmField val bubble: Message = source
    @JvmField val content: Message = source
    @JvmField val id: String = messageId
    /**
     * For the Java constructor below: mask 160 (32 + 128) gives a null time and no status lines
     * while the other arguments are used. Even with its bit clear, a null messageId, ListId or
     * source still falls back to its default, and attachments are turned into strings with
     * toString.
     */
    @JvmField val bodyText: String = messageId

    /**
     * What tells a message from the other one with the same id (the user's message and the reply
     * to it): its [type]. The chat list keys an item by "id-keySuffix()" (MultiActionLambda 5). (net2)
     */
    fun keySuffix(): String = type.toString()

    /**
     * The Java callers' constructor with Kotlin's default mask: bit n set means parameter n takes
     * its default (1 rowId, 2 messageId, 4 ListId, 8 source, 16 type, 32 time, 64 enabled,
     * 128 attachments).
     */
    constructor(
        rowId: Long, messageId: String?, ListId: String?, source: Message?, type: Int, time: String?,
        enabled: Boolean, attachments: List<*>?, mask: Int,
    ) : this(
        if (mask and 1 != 0) 0L else rowId,
        if (mask and 2 != 0) "" else messageId ?: "",
        if (mask and 4 != 0) "" else ListId ?: "",
        if (mask and 8 != 0) Message("text", "", "") else source ?: Message("text", "", ""),
        if (mask and 16 != 0) 0 else type,
        if (mask and 32 != 0) null else time,
        if (mask and 64 != 0) true else enabled,
        if (mask and 128 != 0) emptyList() else attachments.orEmpty().map { it.toString() },
    )

    /** The reply's status lines under the name the chat screen reads (ListSectionContent). */
    @JvmField val items: List<String> = attachments

    /** The message's time under the name its actions row reads (ShareDeleteActionsLambda). */
    @JvmField val timestamp: String? = time

    /** An agent reply that has no text yet: the placeholder shown while the reply streams in. */
    fun isLoading(): Boolean = type == 1 && !enabled && source.data.isEmpty()

    /** [isLoading] under the chat screen's short name (bo0). */
    override fun c(): Boolean = isLoading()

    /** Whether the status-line section shows under this message: agent replies have one. */
    fun hasVisibleItems(): Boolean = type == 1

    /** The key of this message in caches and the shown list: session, id and type. */
    fun key(): String = "$ListId|$messageId|$type"

    /** [key] under the name the Java callers use. */
    fun payload(): String = key()

    /**
     * In the static copy, a set bit keeps the original value, and so does a null argument. For
     * example, mask 132 (4 + 128) with a new source replaces only source. rowId, messageId, type,
     * time and enabled are always kept, so the copy keeps its key unless listId changes.
     */
    companion object {
        /**
         * The Java callers' copy with Kotlin's default mask: a clear bit 4 takes [listId], a clear
         * bit 8 [source], a clear bit 128 [attachments]; everything else is kept.
         */
        @JvmStatic
        fun copy(m: ChatMessage, listId: String?, source: Message?, attachments: List<*>?, mask: Int): ChatMessage =
            ChatMessage(
                m.rowId,
                m.messageId,
                if (mask and 4 == 0 && listId != null) listId else m.ListId,
                if (mask and 8 == 0 && source != null) source else m.source,
                m.type,
                m.time,
                m.enabled,
                if (mask and 128 == 0 && attachments != null) attachments.map { it.toString() } else m.attachments,
            )
    }
}

/**
 * A picked file or image waiting to be sent with the next message. [url] is the picked content
 * Uri, [imageUrl] the local backup copy (shown in the sent message), [localPath] the path the
 * agent's storage gave it after upload, [base64] its content, [isReady] true once it may be sent.
 * The same attachment as the first-commit CsMediaInfo (original, isImage, fileName, fileSize,
 * mimeType, base64, url, backupPath, uploadFinish): [toMediaInfo] converts, [json] is its file
 * payload JSON. ImageImportTask builds it with CsMediaInfo-like names (second constructor).
 */
data class ImageItem(
    @JvmField val url: String,
    @JvmField val isImage: Boolean = true,
    @JvmField val fileName: String = "",
    @JvmField val size: Long = 0L,
    @JvmField val mimeType: String = "",
    @JvmField val base64: String = "",
    @JvmField val localPath: String = "",
    @JvmField val imageUrl: String = "",
    @JvmField val isReady: Boolean = false,
) : vn0(url, isImage, fileName, size, mimeType, base64, localPath, imageUrl, isReady,
    CsMediaInfo(url, isImage, fileName, size, mimeType, base64, localPath, imageUrl, isReady).json) {
    /** The constructor under ImageImportTask's names (uri = url, dataUrl = localPath, backupFilePath = imageUrl). */
    constructor(
        uri: String, isUser: Boolean, displayName: String, fileSize: Long, mimeType: String,
        dataBase64: String, dataUrl: String, backupFilePath: String, uploadFinish: Boolean,
        @Suppress("UNUSED_PARAMETER") marker: Unit? = null,
    ) : this(uri, isUser, displayName, fileSize, mimeType, dataBase64, dataUrl, backupFilePath, uploadFinish)

    /** This attachment as the first-commit model. */
    fun toMediaInfo(): CsMediaInfo =
        CsMediaInfo(url, isImage, fileName, size, mimeType, base64, localPath, imageUrl, isReady)

    /** The file payload JSON sent as a file message's extra ("" for images), as CsMediaInfo makes it. */
    val json: String get() = toMediaInfo().json
}

/** One history entry of a chat request: role "user" or "agent", and the content. */
class HistoryEntry(@JvmField val role: String, @JvmField val content: JsonPrimitive) {
    /**
     * role goes across as is; content goes through JsonStreams.fromReal before the wire message is
     * built.
     */
    fun toWire(): OpenClawWssRequest.OpenClawWssMessageRequest =
        OpenClawWssRequest.OpenClawWssMessageRequest(role, JsonStreams.fromReal(content))

    override fun toString() = "HistoryEntry(role=$role, content=$content)"
}

/** One attachment of a chat request: as the agent's storage knows it after upload. */
class FilePayload(@JvmField val fileName: String, @JvmField val mimeType: String, @JvmField val localPath: String) {
    /**
     * Fields pass straight through in the same order: fileName, mimeType, localPath.
     */
    fun toWire(): OpenClawWssRequest.OpenClawWssAttachment =
        OpenClawWssRequest.OpenClawWssAttachment(fileName, mimeType, localPath)

    override fun toString() = "FilePayload(fileName=$fileName, mimeType=$mimeType, localPath=$localPath)"
}

/**
 * The chat request sent over the WebSocket: the first-commit OpenClawWssRequest (id, type "chat",
 * model, stream, temperature, messages, attachments) built from the view model's names.
 */
class ChatRequest(
    @JvmField val id: String,
    @JvmField val messages: List<HistoryEntry>,
    @JvmField val attachments: List<FilePayload>,
) {
    /**
     * Every history entry and attachment is converted with its order kept. Empty lists give empty
     * wire lists.
     */
    fun toWire(): OpenClawWssRequest =
        OpenClawWssRequest(id, messages.map { it.toWire() }, attachments.map { it.toWire() })

    override fun toString() = "ChatRequest(id=$id, messages=$messages, attachments=$attachments)"

    /**
     * Only a static accessor is offered, and it always returns the one shared
     * ChatRequestSerializer object.
     */
    companion object {
        /** Writes a ChatRequest as its OpenClawWssRequest JSON (encode only). */
        @JvmStatic
        fun serializer(): KSerializer<ChatRequest> = ChatRequestSerializer
    }
}

/**
 * Reads and writes ChatRequest through the wire request's serializer, adapted by SerialBridge.toK,
 * so the JSON shape is exactly the wire request's.
 */
private object ChatRequestSerializer : KSerializer<ChatRequest> {
    /**
     * The cast widens the adapted serializer so it accepts any value; serialize only ever hands it
     * a wire request built by toWire.
     */
    @Suppress("UNCHECKED_CAST")
    private val wire: KSerializer<Any?> = SerialBridge.toK(OpenClawWssRequestSerializer.INSTANCE) as KSerializer<Any?>

    /**
     * Shares the wire descriptor, so a format sees the same structure whether it handles the wire
     * request or this type.
     */
    override val descriptor: SerialDescriptor get() = wire.descriptor

    override fun serialize(encoder: Encoder, value: ChatRequest) {
        // Conversion happens before encoding, so only wire types reach the encoder.
        encoder.encodeSerializableValue(wire, value.toWire())
    }

    override fun deserialize(decoder: Decoder): ChatRequest {
        // Each decoded part is cast to its wire type. An element of another type, or message
        // content that is not a JSON primitive, throws ClassCastException.
        val request = decoder.decodeSerializableValue(wire) as OpenClawWssRequest
        val messages = request.messages.map {
            val m = it as OpenClawWssRequest.OpenClawWssMessageRequest
            HistoryEntry(m.role, JsonStreams.toReal(m.content) as JsonPrimitive)
        }
        val attachments = request.attachments.map {
            val a = it as OpenClawWssRequest.OpenClawWssAttachment
            FilePayload(a.fileName, a.mimeType, a.localPath)
        }
        // The id passes through unchanged, with the rebuilt history entries and attachments in
        // their decoded order.
        return ChatRequest(request.id, messages, attachments)
    }
}

/**
 * A kotlinx serializer for a model kept as a JSON object: [toJson] writes it, [fromJson] reads it.
 * Works with the JSON format only (which is all the app uses for these models).
 */
class JsonModelSerializer<T>(
    name: String,
    private val toJson: (T) -> JsonObject,
    private val fromJson: (JsonObject) -> T,
) : KSerializer<T> {
    /**
     * The descriptor has no element descriptions; its serial name also labels the error messages
     * below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(name)

    override fun serialize(encoder: Encoder, value: T) {
        // A non-JSON encoder fails at once with IllegalStateException before anything is written.
        val json = encoder as? JsonEncoder ?: throw IllegalStateException("${descriptor.serialName} is written as JSON only")
        json.encodeJsonElement(toJson(value))
    }

    override fun deserialize(decoder: Decoder): T {
        val json = decoder as? JsonDecoder ?: throw IllegalStateException("${descriptor.serialName} is read from JSON only")
        // The whole element is read first and then checked. For serial name "M", reading [1]
        // throws "M: expected an object, got [1]", and fromJson is never called.
        val element = json.decodeJsonElement()
        return fromJson(element as? JsonObject ?: throw IllegalStateException("${descriptor.serialName}: expected an object, got $element"))
    }

    /** This serializer as a project Serializer. */
    fun asProject(): Serializer = SerialBridge.fromK(this)
}
