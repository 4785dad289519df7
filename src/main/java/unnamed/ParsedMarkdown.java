package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A chat reply's markdown, pre-parsed off the main thread (ChatViewModel's markdown cache): the
 * source, its top-level blocks (split at blank lines, keeping fenced code and $$ math blocks
 * whole), and the document the markdown parser builds from it ({@link #documentParser}; null
 * when that is set to null).
 */
public final class ParsedMarkdown {
    /** Builds the renderer's document from markdown text: the markdown parser's (Markdown.parse). */
    public static volatile Function1<String, Object> documentParser = Markdown.documentParser();

    public final String source;
    public final List<String> blocks;
    public final Object document;

    public ParsedMarkdown(String source, List<String> blocks, Object document) {
        this.source = source;
        this.blocks = blocks;
        this.document = document;
    }

    /** markdown parsed: split into blocks, and into a document when a parser is registered. */
    public static ParsedMarkdown of(String markdown) {
        String text = markdown != null ? markdown : "";
        Function1<String, Object> parser = documentParser;
        return new ParsedMarkdown(text, splitBlocks(text), parser != null ? parser.invoke(text) : null);
    }

    /** The top-level blocks of text: runs of lines between blank lines; fenced code and $$ math stay whole. */
    public static List<String> splitBlocks(String text) {
        List<String> blocks = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        String fence = null;
        boolean math = false;
        for (String line : text.split("\n", -1)) {
            String trimmed = line.trim();
            if (fence == null && !math && trimmed.isEmpty()) {
                if (current.length() > 0) {
                    blocks.add(current.toString());
                    current.setLength(0);
                }
                continue;
            }
            if (current.length() > 0) current.append('\n');
            current.append(line);
            if (!math && (trimmed.startsWith("```") || trimmed.startsWith("~~~"))) {
                String marker = trimmed.substring(0, 3);
                if (fence == null) fence = marker;
                else if (trimmed.startsWith(fence) && trimmed.replace(fence.substring(0, 1), "").trim().isEmpty()) fence = null;
            } else if (fence == null && trimmed.startsWith("$$")) {
                boolean closesOnSameLine = trimmed.length() > 2 && trimmed.endsWith("$$");
                if (!closesOnSameLine) math = !math;
            }
        }
        if (current.length() > 0) blocks.add(current.toString());
        return Collections.unmodifiableList(blocks);
    }

    @Override
    public String toString() {
        return "ParsedMarkdown(blocks=" + blocks.size() + ", document=" + (document != null) + ")";
    }
}
