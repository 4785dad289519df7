package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A markdown document that grows while a reply streams in, re-parsed incrementally (the work of
 * parseStream, MarkdownStreamJob.kt mode 0).
 *
 * <p>update(previous, markdown, streaming) is the step: given the previous StreamingDocumentState
 * and the whole text so far, it returns the next state (its document is a ChannelTable). While
 * streaming and the text only grew, the top-level blocks that end before the last block of the
 * previous document are kept as they are (same node objects) and only the text from the start
 * line of that last block on is parsed again; the new blocks are moved to their lines in the
 * whole text, code blocks and display math that start on the same line keep their identity
 * (MarkdownParser.mergeNodes), and inline constructs left open at the end of the text are shown
 * closed (MarkdownParser.resolveNode). Display math is parsed by its block's IncrementalTextParser,
 * which appends what its LaTeX grew by (parseGrownMath). A full parse is made when there is
 * nothing to keep, when the text did not simply grow, when the new part defines link references,
 * and when streaming ends (streaming false).
 */
public final class MarkdownStream {
    private MarkdownStream() {
    }

    public static StreamingDocumentState update(StreamingDocumentState previous, String markdown, boolean streaming) {
        return update(previous, markdown, streaming, MarkdownOptions.DEFAULT);
    }

    public static StreamingDocumentState update(StreamingDocumentState previous, String markdown, boolean streaming,
                                                MarkdownOptions options) {
        String text = markdown == null ? "" : markdown;
        ChannelTable previousDoc = previous != null && previous.document instanceof ChannelTable
                ? (ChannelTable) previous.document : null;
        String previousText = previousDoc != null && previousDoc.sourceLines != null ? previousDoc.sourceLines.text : null;
        String lastFull = previous != null ? previous.lastNonStreamingMarkdown : "";
        if (previousDoc != null && text.equals(previousText) && previous.wasStreaming == streaming) {
            return previous;
        }
        if (!streaming) {
            if (previousDoc != null && !previous.wasStreaming && text.equals(lastFull) && text.equals(previousText)) {
                return previous;
            }
            ChannelTable doc = Markdown.parse(text, options);
            return new StreamingDocumentState(text.length(), doc, text, false);
        }
        ChannelTable doc = null;
        if (previousDoc != null && previousText != null && text.startsWith(previousText)) {
            doc = reparseTail(previousDoc, text, options);
        }
        if (doc == null) {
            MarkdownParser parser = Markdown.newParser(options);
            parser.strict = true;
            parser.buffer.append(text);
            doc = parser.parseDocument();
            parser.resolveNode(doc, parser.lines);
            parseGrownMath(doc);
            MarkdownModel.finish(doc, options == null || options.enrich);
        }
        return new StreamingDocumentState(text.length(), doc, lastFull == null ? "" : lastFull, true);
    }

    /** The incremental step; null when a full parse is needed. */
    static ChannelTable reparseTail(ChannelTable previousDoc, String text, MarkdownOptions options) {
        ArrayList<Node> blocks = new ArrayList<>();
        for (Node child : previousDoc.children) {
            if (child.range != null) {
                blocks.add(child);
            }
        }
        if (blocks.isEmpty()) {
            return null;
        }
        int restartLine = 0;
        for (Node block : blocks) {
            restartLine = Math.max(restartLine, block.range.start);
        }
        if (restartLine <= 0) {
            return null;
        }
        LineSource all = new SourceLines(text);
        if (restartLine >= all.lineCount()) {
            return null;
        }
        int restartOffset = all.getLineStart(restartLine);
        String tail = text.substring(restartOffset);

        Map linkRefs = new LinkedHashMap(previousDoc.entries);
        MarkdownParser parser = new MarkdownParser(options == null ? MarkdownOptions.DEFAULT : options, linkRefs, null, 0, 0);
        parser.strict = true;
        parser.buffer.append(tail);
        ChannelTable tailDoc = parser.parseDocument();
        for (Object key : tailDoc.entries.keySet()) {
            if (!previousDoc.entries.containsKey(key)) {
                return null;
            }
        }
        parser.resolveNode(tailDoc, parser.lines);

        ChannelTable doc = new ChannelTable();
        doc.sourceLines = all;
        ArrayList<Node> kept = new ArrayList<>();
        ArrayList<Node> replaced = new ArrayList<>();
        Set<Node> tailDefinitions = new HashSet<>();
        tailDefinitions.addAll((java.util.Collection) tailDoc.entries.values());
        tailDefinitions.addAll((java.util.Collection) tailDoc.lookup.values());
        for (Node child : new ArrayList<>(previousDoc.children)) {
            if (child.range == null) {
                kept.add(child);
            } else if (child.range.end <= restartLine) {
                kept.add(child);
            } else {
                replaced.add(child);
            }
        }
        ArrayList<Node> incoming = new ArrayList<>();
        for (Node child : new ArrayList<>(tailDoc.children)) {
            if (tailDefinitions.contains(child)) {
                continue;
            }
            MarkdownModel.shiftLines(child, restartLine);
            MarkdownModel.shiftSource(child, restartLine, restartOffset);
            incoming.add(child);
        }
        List merged = MarkdownParser.mergeNodes(replaced, incoming);
        // A code block kept from the previous parse got the new code through literal.
        for (Object node : merged) {
            if (node instanceof CodeBlock) {
                ((CodeBlock) node).content = ((CodeBlock) node).literal;
            }
        }
        // The new document shares the kept blocks with the previous one, which stays intact.
        for (Node child : kept) {
            doc.children.add(child);
            ParentNode.link(child, doc);
        }
        for (Object child : merged) {
            doc.children.add((Node) child);
            ParentNode.link((Node) child, doc);
        }
        copyTables(previousDoc, doc);
        for (Map.Entry e : (java.util.Set<Map.Entry>) tailDoc.indexes.entrySet()) {
            doc.indexes.put(e.getKey(), e.getValue());
        }
        for (Map.Entry e : (java.util.Set<Map.Entry>) tailDoc.lookup.entrySet()) {
            if (!doc.lookup.containsKey(e.getKey())) {
                doc.lookup.put(e.getKey(), e.getValue());
                doc.children.add((Node) e.getValue());
                ParentNode.link((Node) e.getValue(), doc);
            }
        }
        doc.namedBlocks.putAll(tailDoc.namedBlocks);
        doc.setRange(new LineRange(0, all.lineCount()));
        int last = all.lineCount() - 1;
        doc.source = new SourceRange(SourcePosition.ZERO, new SourcePosition(last, all.getLine(last).length(), text.length()));
        MarkdownModel.sync(doc, all);
        parseGrownMath(doc);
        MarkdownModel.finish(doc, options == null || options.enrich);
        return doc;
    }

    /**
     * Parses each display math block of node through its IncrementalTextParser: a block kept from
     * the last frame appends what its LaTeX grew by, any other gets a new parser. A parse that
     * covers the whole LaTeX is the one its layout takes (MathModel's cache).
     */
    static void parseGrownMath(Node node) {
        if (node instanceof MathBlock) {
            MathBlock block = (MathBlock) node;
            String latex = block.content == null ? "" : block.content;
            IncrementalTextParser parser = block.incremental;
            String parsed = parser == null ? null : parser.supplier.buffer.toString();
            if (parsed == null || !latex.startsWith(parsed)) {
                parser = new IncrementalTextParser();
                block.incremental = parser;
                parsed = "";
            }
            parser.append(latex.substring(parsed.length()));
            if (parser.result != null && parser.parsedLength == latex.length()) {
                MathModel.CACHE.put(latex, parser.result);
            }
        } else if (node instanceof ParentNode) {
            for (Node child : new ArrayList<>(((ParentNode) node).children)) {
                parseGrownMath(child);
            }
        }
    }

    static void copyTables(ChannelTable from, ChannelTable to) {
        to.entries.putAll(from.entries);
        to.indexes.putAll(from.indexes);
        to.lookup.putAll(from.lookup);
        to.namedBlocks.putAll(from.namedBlocks);
    }
}
