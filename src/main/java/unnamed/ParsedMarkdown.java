/*
 * Couples markdown text with the document parsed from it, so a cached reply can be rendered
 * without parsing it again. of() is the entry point, and it goes through the replaceable static
 * parser function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A chat reply's markdown, pre-parsed off the main thread (ChatViewModel's markdown cache): the
 * source and the document the markdown parser builds from it ({@link #documentParser}).
 */
public final class ParsedMarkdown {
    /** Builds the renderer's document from markdown text: the markdown parser's (Markdown.parse). */
    public static volatile Function1<String, Object> documentParser = Markdown.documentParser();

    public final String source;
    public final Object document;

    public ParsedMarkdown(String source, Object document) {
        this.source = source;
        this.document = document;
    }

    /** markdown parsed into a document. */
    public static ParsedMarkdown of(String markdown) {
        // Null input is treated as empty text, so the parser is never called with null and source
        // is never null when built through of().
        String text = markdown != null ? markdown : "";
        return new ParsedMarkdown(text, documentParser.invoke(text));
    }

    @Override
    public String toString() {
        // The source text is left out; only the parsed document is printed.
        return "ParsedMarkdown(document=" + document + ")";
    }
}
