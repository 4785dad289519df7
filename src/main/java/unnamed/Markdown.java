/*
 * Turns complete markdown text into a ChannelTable by appending it to a fresh MarkdownParser's
 * buffer and calling parseDocument. Every call gets its own parser, so no parser state is shared
 * between calls.
 */
package unnamed;

import java.util.Collections;

/**
 * Entry points of the markdown parser. parse(text) gives the document model of a complete text
 * (a ChannelTable: its children are the top-level blocks). Text that grows while it streams in
 * goes through MarkdownStreamJob (mode 0, {@link StreamingDocumentSink}). documentParser() is the
 * function the chat's markdown cache calls (ParsedMarkdown.documentParser).
 */
public final class Markdown {
    private Markdown() {
    }

    public static ChannelTable parse(String text) {
        return parse(text, MarkdownOptions.DEFAULT);
    }

    public static ChannelTable parse(String text, MarkdownOptions options) {
        MarkdownParser parser = newParser(options);
        // A null text is parsed as empty text instead of failing.
        parser.buffer.append(text == null ? "" : text);
        return parser.parseDocument();
    }

    static MarkdownParser newParser(MarkdownOptions options) {
        // A null options argument falls back to MarkdownOptions.DEFAULT.
        return new MarkdownParser(options == null ? MarkdownOptions.DEFAULT : options, Collections.emptyMap(), null, 0, 0);
    }

    /** text -> parse(text), as a Kotlin function object. */
    public static kotlin.jvm.functions.Function1<String, Object> documentParser() {
        // The method reference resolves to the one-argument parse, so the DEFAULT options always
        // apply.
        return Markdown::parse;
    }
}
