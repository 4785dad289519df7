/*
 * Holds a fenced code block's parsed attributes and decides what the superclass receives as
 * content: for a language CodeHighlighter reports as a diagram it builds DiagramContent from
 * language and code and ignores the content argument, otherwise it passes that argument through.
 */
package unnamed;

import java.util.Set;

/**
 * A render-model code fence: language, title, code, whether the fence was closed, the first line
 * number, the highlighted line numbers and its content (wb0, what the layout reads; for a diagram
 * language the diagram, which the layout sizes and draws as one).
 */
public class ub0 extends CodeFence {
    public final String language;
    public final String title;
    public final String code;
    public final boolean closed;
    public final int firstLine;
    public final Set highlightedLines;

    public ub0(d94 key, String language, String title, String code, boolean closed, int firstLine, Set highlightedLines, wb0 content) {
        super(key, CodeHighlighter.isDiagramLanguage(language) ? new DiagramContent(language, code) : content);
        this.language = language;
        this.title = title;
        this.code = code;
        this.closed = closed;
        this.firstLine = firstLine;
        this.highlightedLines = highlightedLines;
    }
}
