/*
 * Implements a suspending job whose mode is fixed by the constructor used. The streaming path
 * reads the current StreamingDocumentState from the shared holder and passes it, with the
 * document's begin, append and end handlers, to updateText. It then writes the returned state
 * back. The request path wraps executeRequest so that errors are routed to reportRequestError.
 */
package unnamed

/**
 * Suspend job with two modes: mode 0 streams a markdown document into [state],
 * mode 1 runs a request, reports failures and always calls [onFinish] afterwards.
 */
class MarkdownStreamJob private constructor(
    val mode: Int,
    val streaming: Boolean,
    val caseId: String?,
    val document: StreamingDocumentSink?,
    val state: MutableValue?,
    val label: Runnable?,
    val call: RequestCall?,
    val onError: ((String, Throwable) -> Unit)?,
    val onFinish: (() -> Unit)?,
    val onStart: (() -> Unit)?,
    val onResponse: ((Any?) -> Unit)?
) : suspend (CoroutineScopeRef) -> Unit {

    constructor(
        caseId:    String,
        streaming: Boolean,
        document:  StreamingDocumentSink,
        state:     MutableValue,
        label:     Runnable
    ) : this(0, streaming, caseId, document, state, label, null, null, null, null, null)

    constructor(
        call:       RequestCall,
        streaming:  Boolean,
        onError:    (String, Throwable) -> Unit,
        onFinish:   () -> Unit,
        onStart:    () -> Unit,
        onResponse: (Any?) -> Unit
    ) : this(1, streaming, null, null, null, null, call, onError, onFinish, onStart, onResponse)

    override suspend fun invoke(scope: CoroutineScopeRef) {
        when (mode) {
            0 -> streamDocument()
            else -> runRequest()
        }
    }

    private suspend fun streamDocument() {
        val state = state!!
        val document = document!!
        val label = label!!
        // The held value must be a StreamingDocumentState; any other value makes the cast throw
        // before updateText runs.
        val next = updateText(
            caseId!!,
            streaming,
            state.value as StreamingDocumentState,
            document::beginStream,
            document::append,
            document::endStream
        ) { label.run() }

        // If updateText throws, the state keeps its previous value.
        state.value = next
    }

    private suspend fun runRequest() {
        val onError = onError!!
        val onFinish = onFinish!!
        try {
            val onStart = onStart!!
            val onResponse = onResponse!!
            // onStart runs before onResponse on each delivery, so it fires again if executeRequest
            // invokes the lambda more than once.
            executeRequest(call!!) { response ->
                onStart()
                onResponse(response)
            }
        } catch (e: Exception) {
            reportRequestError("\u8bf7\u6c42\u5904\u7406\u5f02\u5e38", e, streaming, onError)
        } finally {
            // Also runs when a non-Exception throwable propagates out of the try.
            onFinish()
        }
    }
}
