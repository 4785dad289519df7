/*
 * Adds read-only extension properties that each return one field of StreamingDocumentState under a
 * shorter name. It also adds a copy whose three parameters default to the receiver's current
 * values, so an omitted argument passes the existing value on to copy$default.
 */
package unnamed

/**
 * updateText's name for the first commit's StreamingDocumentState: [length] characters of the text
 * are parsed, [content] is the parsed document, [text] the last fully parsed text, [streaming]
 * whether text is still arriving; copy replaces the first three as StreamingDocumentState.copy$default does.
 */
typealias StreamTextState = StreamingDocumentState

val StreamingDocumentState.length: Int get() = lastParsedLength
val StreamingDocumentState.content: Any? get() = document
val StreamingDocumentState.text: String get() = lastNonStreamingMarkdown
val StreamingDocumentState.streaming: Boolean get() = wasStreaming

fun StreamingDocumentState.copy(length: Int = lastParsedLength, content: Any? = document, streaming: Boolean = wasStreaming) =
    StreamingDocumentState.`copy$default`(this, length, content, streaming, 0)
