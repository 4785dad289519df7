/*
 * Keeps one markdown parser across a streamed reply. Each append has the parser build a document
 * from its buffer, then walks that document for display math, keeping one incremental LaTeX parser
 * per math block by its place in document order. beginStream must come before a new reply so both
 * the parser and the math list start empty. endStream parses the buffer independently and does not
 * touch the per-block parsers.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The document a reply's markdown streams into (MarkdownStreamJob.kt mode 0, through updateText):
 * its markdown parser (state.parser) keeps the text. beginStream empties the parser (ViewActionTask's
 * reset), append adds what the text grew by to the parser's buffer and returns the document of the
 * text so far (inline constructs left open at its end shown closed: MarkdownParser.resolveNode in
 * strict mode), endStream returns the full parse once the reply has ended. The LaTeX of the n-th
 * display math block goes through the n-th IncrementalTextParser, which appends what it grew by
 * since the last frame; a parse covering the whole LaTeX is the one its layout takes (MathModel's
 * cache). The first-commit ResumableCall is an unrelated continuation frame, so
 * MarkdownStreamJob.kt names this type instead. (kt1)
 */
public final class StreamingDocumentSink extends ParserHolder {
    /**
     * One parser per display math block, indexed by the block's order of appearance in the
     * document.
     */
    final ArrayList<IncrementalTextParser> math = new ArrayList<>();

    public StreamingDocumentSink() {
        super(Markdown.newParser(MarkdownOptions.DEFAULT));
    }

    public void beginStream() {
        new ViewActionTask(0, this, ParserHolder.class, "reset", "reset()V", 0, 0, 29).provide();
        math.clear();
    }

    public Object append(String grown) {
        MarkdownParser parser = (MarkdownParser) state.parser;
        parser.buffer.append(grown);
        ChannelTable doc = parser.parseDocument();
        parser.resolveNode(doc, parser.lines);
        // The one-element array is a counter shared through the recursion, so each MathBlock gets
        // the next index in depth-first order.
        parseGrownMath(doc, new int[1]);
        MarkdownModel.finish(doc, MarkdownOptions.DEFAULT.enrich);
        return doc;
    }

    public Object endStream() {
        // Parses the whole buffer afresh with Markdown.parse, separate from the incremental
        // parser's document.
        return Markdown.parse(((MarkdownParser) state.parser).buffer.toString());
    }

    void parseGrownMath(Node node, int[] index) {
        if (node instanceof MathBlock) {
            // A block with no content is treated as empty LaTeX.
            String latex = ((MathBlock) node).content == null ? "" : ((MathBlock) node).content;
            int i = index[0]++;
            // Indices rise by one per block, so i never passes the list size, and a block seen for
            // the first time adds exactly one parser.
            if (i == math.size()) {
                math.add(new IncrementalTextParser());
            }
            IncrementalTextParser parser = math.get(i);
            String parsed = parser.supplier.buffer.toString();
            // If the LaTeX no longer extends what was fed, for example when \frac{a has become
            // x+1, the parser is replaced and fed from empty, since this parser is only ever
            // appended to.
            if (!latex.startsWith(parsed)) {
                parser = new IncrementalTextParser();
                math.set(i, parser);
                parsed = "";
            }
            parser.append(latex.substring(parsed.length()));
            // The result is cached only when it covers the whole current LaTeX, never for a
            // partial parse.
            if (parser.result != null && parser.parsedLength == latex.length()) {
                MathModel.CACHE.put(latex, parser.result);
            }
        } else if (node instanceof ParentNode) {
            for (Node child : ((ParentNode) node).children) {
                parseGrownMath(child, index);
            }
        }
    }
}
