package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One step of a streamed markdown document (MarkdownStreamJob.kt mode 0): [markdown] (the whole
 * text so far) is parsed against [previous] on the Default dispatcher (MarkdownStream.update, which
 * re-parses only the tail while [streaming]). When the document changed, the sink callbacks run:
 * [beginStream] when a document starts (none yet, or streaming starts again), [append] with the new
 * document, [endStream] once it is final (not streaming), then [onParsed]. Returns the next state
 * ([previous] itself when nothing changed). (kt1)
 */
suspend fun parseStream(
    markdown: String,
    streaming: Boolean,
    previous: StreamingDocumentState,
    beginStream: () -> Unit,
    append: (Any?) -> Unit,
    endStream: () -> Unit,
    onParsed: () -> Unit,
): StreamingDocumentState {
    val next = withContext(Dispatchers.Default) {
        MarkdownStream.update(previous, markdown, streaming)
    }
    if (next === previous) {
        return previous
    }
    if (previous.document == null || (streaming && !previous.wasStreaming)) {
        beginStream()
    }
    append(next.document)
    if (!streaming) {
        endStream()
    }
    onParsed()
    return next
}
