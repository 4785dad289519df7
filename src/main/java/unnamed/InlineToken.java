package unnamed;

/** An entry of the stack of inline constructs still open at the end of a streamed paragraph (MarkdownParser.processEmphasis). */
public abstract class InlineToken {
}
