package unnamed

/**
 * Where the streaming parse of a reply's Markdown stands (updateText): [length] characters of the
 * text are parsed, [content] is the parsed result (of the last chunk while streaming, of the whole
 * text after), [text] the last fully parsed text, [streaming] whether text is still arriving. A
 * data class: the updates copy it with named fields.
 */
data class StreamTextState(
    val length: Int,
    val content: Any?,
    val text: String?,
    val streaming: Boolean,
)
